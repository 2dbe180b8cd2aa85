/*
 * Runs a timed picture quiz over eight questions, shuffled in onCreate. showQuestion(i) cancels
 * the previous timer and starts a new 30-second QuizTimer. It then either fills the six answer
 * buttons from question i, or, when i equals the list size, closes the quiz. Each answer tap
 * raises questionIndex and calls lockAnswersAndWait with the new index. That method disables the
 * answers, plays a sound and starts an AnswerTimer that carries the index. At the end a dialog
 * stays up for three seconds, then MatchingActivity opens, this activity finishes and a StartApp
 * ad is shown.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import btsquiz.app.core.ui.common.support.AnswerTimer;
import btsquiz.app.core.ui.common.support.QuizQuestion;
import btsquiz.app.core.ui.common.support.QuizTimer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.Collections;

public class QuizActivity extends Activity implements View.OnClickListener {
    public Button quizButton, answerButtonA, answerButtonB, answerButtonC, answerButtonD, answerButtonE, answerButtonF, stateButton;
    /**
     * Kept in a field so the next showQuestion call can cancel the running timer.
     */
    public CountDownTimer questionTimer;
    public ArrayList<QuizQuestion> questions;
    public ProgressBar timerProgress;
    /**
     * correctAnswer is copied from the current question; questionIndex points at the next question
     * to show and starts at 0.
     */
    public int correctAnswer = 0, questionIndex = 0;
    public AdView adView;
    /**
     * Created when the field is initialized, before onCreate runs, with this activity as its
     * context.
     */
    public StartAppAd startAppAd = new StartAppAd(QuizActivity.this);

    //tạo phương thức hiện câu hỏi (hiện tất cả trên bàn hình)
    public void showQuestion(int i) {
        // On the first call (i == 0) no timer has been started yet, so there is nothing to cancel.
        if ( i != 0) questionTimer.cancel();
        startQuestionTimer();
        // With eight questions, indices 0 to 7 fill the buttons and index 8 ends the quiz.
        if (i != questions.size()) {
            correctAnswer = questions.get(i).correctAnswer;
            answerButtonA.setText(questions.get(i).answerA);
            answerButtonB.setText(questions.get(i).answerB);
            answerButtonC.setText(questions.get(i).answerC);
            answerButtonD.setText(questions.get(i).answerD);
            answerButtonE.setText(questions.get(i).answerE);
            answerButtonF.setText(questions.get(i).answerF);
            // The question is an image, set as the background of the large quiz button.
            quizButton.setBackgroundResource(questions.get(i).imageRes);

        } else {
            // Disables every answer so that no further tap can raise questionIndex beyond the end.
            answerButtonA.setEnabled(false);
            answerButtonB.setEnabled(false);
            answerButtonC.setEnabled(false);
            answerButtonD.setEnabled(false);
            answerButtonE.setEnabled(false);
            answerButtonF.setEnabled(false);


            //tao Dialog
            final AlertDialog.Builder builder = new AlertDialog.Builder(QuizActivity.this, R.style.AlertDiaLogTheme);
            //Hiển thị Dialog
            View showDiaLog = LayoutInflater.from(QuizActivity.this).inflate(
                    R.layout.xao_lone,
                    (LinearLayout) findViewById(R.id.containerDialog)
            );

            builder.setView(showDiaLog);
            final AlertDialog alertDialog = builder.create();
            // The result dialog can only go away when the timer below dismisses it.
            alertDialog.setCanceledOnTouchOutside(false);
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            alertDialog.show();

            // Waits 3000 ms; the empty onTick means only onFinish does any work.
            CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    alertDialog.dismiss();
                    startActivity(new Intent(QuizActivity.this, MatchingActivity.class));
                    finish();
                    // The StartApp ad is requested after finish() has been called on this
                    // activity.
                    StartAppAd.showAd(QuizActivity.this);
                }
            }.start();

        }
    }

    //khơi tạo phương thức các nút Click
    @Override
    public void onClick(View view) {
        // Every branch below does the same thing: it raises questionIndex and locks the answers.
        // The button tapped therefore never changes what happens next. Every question here uses
        // correctAnswer 7.
        switch (view.getId()) {
            // The quiz and state buttons also send their taps here, but their ids match no case,
            // so those taps do nothing.
            case R.id.btnA:
                if (correctAnswer == 1) {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                } else if (correctAnswer == 7) {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                } else {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                }
                break;
            case R.id.btnB:
                if (correctAnswer == 2) {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                } else if (correctAnswer == 7) {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                } else {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                }

                break;

            case R.id.btnC:
                if (correctAnswer == 3) {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                } else if (correctAnswer == 7) {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                } else {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                }

                break;
            case R.id.btnD:
                if (correctAnswer == 4) {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                } else if (correctAnswer == 7) {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                } else {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                }

                break;
            case R.id.btnE:
                if (correctAnswer == 5) {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                } else if (correctAnswer == 7) {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                } else {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                }

                break;

            case R.id.btnF:
                if (correctAnswer == 6) {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                } else if (correctAnswer == 7) {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                } else {

                    questionIndex++;
                    lockAnswersAndWait(questionIndex);
                }


                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        // The banner is only looked up here; it is loaded after the first question is shown.
        adView = findViewById(R.id.adbanner_quiz_activity);
        timerProgress = (ProgressBar) findViewById(R.id.progressBar);
        answerButtonA = (Button) findViewById(R.id.btnA);
        answerButtonA.setOnClickListener(this);
        answerButtonB = (Button) findViewById(R.id.btnB);
        answerButtonB.setOnClickListener(this);
        answerButtonC = (Button) findViewById(R.id.btnC);
        answerButtonC.setOnClickListener(this);
        answerButtonD = (Button) findViewById(R.id.btnD);
        answerButtonD.setOnClickListener(this);
        answerButtonE = (Button) findViewById(R.id.btnE);
        answerButtonE.setOnClickListener(this);
        answerButtonF = (Button) findViewById(R.id.btnF);
        answerButtonF.setOnClickListener(this);
        quizButton = (Button) findViewById(R.id.btn_quiz);
        quizButton.setOnClickListener(this);
        stateButton = (Button) findViewById(R.id.stateQuestion);
        stateButton.setOnClickListener(this);
        // Each entry holds the image, six answer labels and correctAnswer 7.
        questions = new ArrayList<QuizQuestion>();
        //add ques
        questions.add(new QuizQuestion(R.drawable.question1, "Red", "Pink", "Green", "Black", "White", "Blue", 7));
        questions.add(new QuizQuestion(R.drawable.question2, "1", "2", "3", "4", "5", "6", 7));
        questions.add(new QuizQuestion(R.drawable.question3, "Hold hands, Walk down to the beach", "Enjoy romatic dinner together", "Watch a movie together", "Drinking together", "Netflix and Chill together", "Go to luxury restaurant", 7));
        questions.add(new QuizQuestion(R.drawable.question4, "1", "2", "3", "4", "5", "6", 7));
        questions.add(new QuizQuestion(R.drawable.question5, "1", "4", "7", "9", "5", "None of above", 7));
        questions.add(new QuizQuestion(R.drawable.question6, "Green", "Red", "Pink", "White", "Black", "My outfit will have multiple color", 7));
        questions.add(new QuizQuestion(R.drawable.question7, "Take it out on someone XD", "I eat, Eat it all", "Just smile", "I don't get stressed", "I sleep", "I destroy thinsg", 7));
        questions.add(new QuizQuestion(R.drawable.question8, "Clothes", "Mp3 player", "A pair of shoes", "A camera", "A hand watch", "Some comic books", 7));
        // Shuffling gives a new question order on each launch, while questionIndex still counts
        // from 0.
        Collections.shuffle(questions);
        showQuestion(questionIndex);

        //AdView
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Sets the progress bar back to 0 and starts a QuizTimer for 30000 ms in 100 ms steps, which
     * is 300 ticks. The reference is stored so the next question can cancel it.
     */
    public void startQuestionTimer() {
        timerProgress.setProgress(0);
        questionTimer = new QuizTimer(QuizActivity.this, 30000, 100).start();
    }

    //tạo phương thức nhạc chuông thông báo chuyển
    public void playRingtone() {

        // A new player is created for every answer tapped, and released when its sound ends.
        MediaPlayer mp = MediaPlayer.create(this, R.raw.bts_ring);
        // Releasing the player when its sound ends frees it, because nothing else keeps a
        // reference to it.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();
    }

    //sau khi click 1 nut bat ky no se chuyen sang cau hoi khac
    public void lockAnswersAndWait(int i) {
        // Blocks a second tap during the wait. Each tap raises questionIndex, so two quick taps
        // would skip a question.
        answerButtonA.setEnabled(false);
        answerButtonB.setEnabled(false);
        answerButtonC.setEnabled(false);
        answerButtonD.setEnabled(false);
        answerButtonE.setEnabled(false);
        answerButtonF.setEnabled(false);
        playRingtone();
        // Runs for 1500 ms with 500 ms ticks and receives the next index i.
        AnswerTimer answerTimer = new AnswerTimer(QuizActivity.this, 1500, 500, i);
        answerTimer.start();
    }

    @Override
    public void onBackPressed() {
        // Opens the home screen and shows a StartApp ad before the default Back handling finishes
        // this activity.
        startActivity(new Intent(QuizActivity.this, Main_Activity.class));
        startAppAd.showAd();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        adView.a();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        adView.a();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adView.a();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the resume event on to the StartApp ad object.
        startAppAd.onResume();
    }
}
