/*
 * Follows the guide screen, the eight-question quiz and the match screen. The guide tests check
 * its five-second automatic start and that skip or Back keep it from starting the quiz later. The
 * quiz tests answer every question with F and check the 1500 ms pause between questions, the
 * closing dialog and the 30-second timer bar. The match test checks the member shown, the percent
 * and the call intent.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import static net.mitatro.btd.btscall.btsvideocall.btsquiz.AppStartTest.idle;
import static net.mitatro.btd.btscall.btsvideocall.btsquiz.HomeTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashSet;
import java.util.Set;

/** Jobs 3 (guide), 4 (quiz) and 5 (match). */
@RunWith(RobolectricTestRunner.class)
public class QuizFlowTest {

    @Before
    public void sounds() {
        // A 1000 ms media length lets each clip finish while the looper is idled.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void guideSkipOpensQuizOnce() {
        GuildeSplashActivity guide = Robolectric.buildActivity(GuildeSplashActivity.class).setup().get();
        // Skip starts the quiz. The idle after it checks that the pending five-second start was
        // cancelled, so the quiz does not open twice.
        guide.skipButton.performClick();
        assertEquals(QuizActivity.class.getName(), next(guide));
        idle(5000);
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void guideLeftWithBackOpensNothing() {
        GuildeSplashActivity guide = Robolectric.buildActivity(GuildeSplashActivity.class).setup().get();
        // Back must also cancel the delayed start.
        guide.onBackPressed();
        idle(5000);
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void guideOpensQuizAfterFiveSeconds() {
        GuildeSplashActivity guide = Robolectric.buildActivity(GuildeSplashActivity.class).setup().get();
        // 4900 ms is short of the five-second delay, and 100 ms more reaches it.
        idle(4900);
        assertNull(shadowOf(guide).getNextStartedActivity());
        idle(100);
        assertEquals(QuizActivity.class.getName(), next(guide));
    }

    @Test
    public void eightAnswersLeadThroughClosingDialogToMatch() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        // F's text must match answerF each round, so the buttons are refilled for every question.
        // A click disables the answers and advances questionIndex at once. 1500 ms later the next
        // question is shown with F enabled.
        assertEquals(8, quiz.questions.size());
        Set<Integer> pictures = new HashSet<>();
        for (int i = 0; i < 8; i++) {
            assertTrue(quiz.answerButtonF.isEnabled());
            assertEquals(quiz.questions.get(i).answerF, quiz.answerButtonF.getText().toString());
            pictures.add(quiz.questions.get(i).imageRes);
            quiz.answerButtonF.performClick();
            assertFalse(quiz.answerButtonA.isEnabled());
            assertEquals(i + 1, quiz.questionIndex);
            // No dialog may appear before the eighth answer.
            if (i < 7) assertNull(ShadowAlertDialog.getLatestAlertDialog());
            idle(1500);
        }
        // Eight distinct image ids mean that no picture repeats.
        assertEquals(8, pictures.size());
        assertFalse(quiz.answerButtonA.isEnabled());
        // After the last answer the buttons stay disabled and a dialog is showing, but the match
        // screen has not started yet.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(quiz).getNextStartedActivity());
        // Three seconds later the dialog is closed, the match screen has started and the quiz is
        // finishing.
        idle(3000);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(MatchingActivity.class.getName(), next(quiz));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void timerBarFillsOverThirtySecondsAndRestartsOnNextQuestion() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        // Halfway through the 30 s, a bar with max 100 reads (30000 - 15000) * 100 / 30000 = 50.
        idle(15000);
        assertEquals(50, quiz.timerProgress.getProgress());
        quiz.answerButtonC.performClick();
        // After an answer and the 1500 ms pause, the bar restarts at 0 for the new question. It is
        // full after another 30 s.
        idle(1500);
        assertEquals(0, quiz.timerProgress.getProgress());
        idle(30000);
        assertEquals(100, quiz.timerProgress.getProgress());
    }

    @Test
    public void quizBackGoesHome() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        // Back on the quiz starts the home screen explicitly and finishes the quiz.
        quiz.onBackPressed();
        assertEquals(Main_Activity.class.getName(), next(quiz));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void matchShowsOneMemberAndCallsThem() {
        MatchingActivity match = Robolectric.buildActivity(MatchingActivity.class).setup().get();
        // The match screen is expected to show the member at index 1.
        String name = match.members.get(1).name;
        assertEquals("Your matching with " + name + " is: ", match.nameText.getText().toString());
        assertEquals(match.getString(match.members.get(1).descriptionRes), match.informationText.getText().toString());
        String percent = match.matchingText.getText().toString();
        assertTrue(percent.endsWith("%"));
        // The percent text is a whole number from 90 to 100 inclusive, followed by %.
        int value = Integer.parseInt(percent.substring(0, percent.length() - 1));
        assertTrue(value >= 90 && value <= 100);
        match.startCallButton.performClick();
        Intent call = shadowOf(match).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        // The call intent carries the member name under BTS_name, the extra that VideoCallActivity
        // reads.
        assertEquals(name, call.getStringExtra("BTS_name"));
        // The call button is disabled after one click, so a second click cannot start another
        // call.
        assertFalse(match.startCallButton.isEnabled());
    }
}
