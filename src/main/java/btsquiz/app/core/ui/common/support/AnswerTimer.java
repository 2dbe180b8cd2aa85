/*
 * Runs once per answer as a one-shot delay for QuizActivity. Ticks are ignored; when the delay
 * ends it enables all six answer buttons and then asks the activity to show the stored question
 * index. The activity and the index are fixed when the timer is built, so each question needs a
 * new timer.
 */
package btsquiz.app.core.ui.common.support;

import android.os.CountDownTimer;

import net.mitatro.btd.btscall.btsvideocall.btsquiz.QuizActivity;

/**
 * The pause after an answer: when it ends, the six answers are enabled again and question i is
 * shown.
 */
public class AnswerTimer extends CountDownTimer {
    public QuizActivity quizActivity;
    public int questionIndex;

    public AnswerTimer(QuizActivity quizActivity, long millisInFuture, long countDownInterval,
                       int questionIndex) {
        super(millisInFuture, countDownInterval);
        this.quizActivity = quizActivity;
        this.questionIndex = questionIndex;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        quizActivity.answerButtonA.setEnabled(true);
        quizActivity.answerButtonB.setEnabled(true);
        quizActivity.answerButtonC.setEnabled(true);
        quizActivity.answerButtonD.setEnabled(true);
        quizActivity.answerButtonE.setEnabled(true);
        quizActivity.answerButtonF.setEnabled(true);
        quizActivity.showQuestion(questionIndex);
    }
}
