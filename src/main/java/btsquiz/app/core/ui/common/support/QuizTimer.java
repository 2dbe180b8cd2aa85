/*
 * Turns the countdown's remaining time into a fill level on QuizActivity's progress bar, scaled to
 * the bar's max.
 */
package btsquiz.app.core.ui.common.support;

import android.os.CountDownTimer;

import net.mitatro.btd.btscall.btsvideocall.btsquiz.QuizActivity;

/**
 * Fills the quiz's timer bar as the time for one question passes. It only drives the bar.
 */
public class QuizTimer extends CountDownTimer {
    public QuizActivity quizActivity;
    public long millisInFuture;

    public QuizTimer(QuizActivity quizActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.quizActivity = quizActivity;
        this.millisInFuture = millisInFuture;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int max = quizActivity.timerProgress.getMax();
        // Elapsed share of the total, scaled to max. With 30000 ms in all, max 100 and 15000 ms
        // left: (30000 - 15000) * 100 / 30000 = 50. Multiplying before dividing keeps whole-number
        // precision, and the math is done in long.
        quizActivity.timerProgress.setProgress(
                (int) ((millisInFuture - millisUntilFinished) * max / millisInFuture));
    }

    @Override
    public void onFinish() {
        // No tick is guaranteed at zero, so the bar is set to full here.
        quizActivity.timerProgress.setProgress(quizActivity.timerProgress.getMax());
    }
}
