/*
 * Drives the app's first screens the way the launcher would. launch resolves the launch intent
 * through the package manager and builds that activity under Robolectric. idle advances the main
 * looper's clock so delayed posts run. One test follows the online path to the home screen and
 * prints its visible texts. The other disconnects both networks and checks the offline dialog's
 * cycling text, and that no next screen ever starts.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** Job 1 and the README's start: the app starts as Android starts it, from its manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Asserting the application class first catches a manifest that no longer names Myapplication.
     * The activity class is read from the launch intent, so the test follows whatever the manifest
     * declares as the launcher.
     */
    static ActivityController<? extends Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Myapplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup();
    }

    /**
     * Advances the paused main looper's clock by the given time and runs every task due in it, so
     * Handler delays are tested without real waiting.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startsAtHomeWhenOnline() throws Exception {
        Activity splash = launch().get();
        // 3000 ms must be enough for the splash to start the next screen.
        idle(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The home screen is built from the very intent the splash started, so any extras it
        // carries reach it.
        Activity home = Robolectric.buildActivity(Main_Activity.class, next).setup().get();
        StringBuilder shown = new StringBuilder(home.getTitle() + "\n");
        describe(home.getWindow().getDecorView(), shown);
        System.out.println("Home screen shows:\n" + shown);
        // The check is a text search, so it holds whatever view type shows the label.
        assertTrue(shown.toString().contains("Start quiz"));
    }

    @Test
    public void offlineShowsNoConnectionDialogWithCyclingDots() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are marked disconnected, so no network type counts as online.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        ActivityController<? extends Activity> splash = launch();
        idle(1000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView state = dialog.findViewById(R.id.internetState);
        String message = "No Internet Connetion. Please, Checking Your Connection";
        // One second after launch the text has two dots. Each further second adds one, and after
        // three dots it wraps to none: two, three, none, one.
        assertEquals(message + "..", state.getText().toString());
        idle(1000);
        assertEquals(message + "...", state.getText().toString());
        idle(1000);
        assertEquals(message, state.getText().toString());
        idle(1000);
        assertEquals(message + ".", state.getText().toString());
        // Ten more seconds without a start show that the offline path never moves on by itself.
        idle(10000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        dialog.dismiss();
        // After the dialog is dismissed and the screen destroyed, two more seconds of idling let
        // any still-posted updates run. The dialog must stay hidden.
        splash.pause().stop().destroy();
        idle(2000);
        assertFalse(dialog.isShowing());
    }

    /**
     * Walks the view tree depth first. It skips any view that is not VISIBLE, together with all
     * its children, and prints every TextView with text, buttons included since they extend
     * TextView.
     */
    static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(view.getClass().getSimpleName()).append(": ")
                    .append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
