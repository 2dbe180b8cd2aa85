/*
 * Checks the home screen's buttons and its exit dialog, the privacy screen and the connectivity
 * receiver registered in the manifest. next reads the class of the oldest activity the screen
 * asked to start. handle tells the package manager that a view intent can be resolved, which
 * steers the rate button's choice between the market link and the web link.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 2 (home), 12 (privacy) and 15 (connectivity receiver). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Throws if nothing was started, so each call also asserts that the click did start an
     * activity.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        // Each click is checked right away because getNextStartedActivity removes the intent it
        // returns from the queue.
        home.startQuizButton.performClick();
        assertEquals(GuildeSplashActivity.class.getName(), next(home));
        home.callButton.performClick();
        assertEquals(CallsetTimer.class.getName(), next(home));
        home.callVideoButton.performClick();
        assertEquals(CallVideosetTimer.class.getName(), next(home));
        home.privacyButton.performClick();
        assertEquals(Privacy_Policy_Activity.class.getName(), next(home));
        home.shareButton.performClick();
        // Share is wrapped in a chooser. The ACTION_SEND intent is taken from EXTRA_INTENT, and
        // its text must end with the app's store page for this package.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + home.getPackageName()));
    }

    @Test
    public void rateOpensMarketOrFallsBackToWeb() {
        Application app = RuntimeEnvironment.getApplication();
        // checkActivities makes startActivity fail for intents that nothing resolves, so the rate
        // button's fallback path can run.
        shadowOf(app).checkActivities(true);
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        String web = "http://play.google.com/store/apps/details?id=" + home.getPackageName();
        String market = "market://details?id=" + home.getPackageName();
        // At first only the web link resolves, so the click must fall back to it. Once the market
        // link also resolves, the click starts the market link instead.
        handle(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
        home.rateButton.performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
        handle(new Intent(Intent.ACTION_VIEW, Uri.parse(market)));
        home.rateButton.performClick();
        assertEquals(market, shadowOf(home).getNextStartedActivity().getDataString());
    }

    static void handle(Intent intent) {
        // The package and class names are arbitrary. Any resolve info makes the intent count as
        // handled.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void backAsksBeforeQuittingAndNoAsksAgain() {
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        // Back opens a confirm dialog instead of quitting. No closes it and keeps the screen open.
        // A second Back builds a new dialog rather than reusing the old one, and Yes finishes the
        // screen.
        home.onBackPressed();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        first.findViewById(R.id.btnNO).performClick();
        assertFalse(first.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);
        second.findViewById(R.id.btnYes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void privacyShowsBundledPageAndBackIconLeaves() throws Exception {
        Privacy_Policy_Activity privacy = Robolectric.buildActivity(Privacy_Policy_Activity.class).setup().get();
        // The page loads from the app's assets. Opening the asset directly proves the file is
        // bundled.
        String url = "file:///android_asset/privacyPolicyMitatro.html";
        assertEquals(url, shadowOf((WebView) privacy.findViewById(R.id.txtInformtation)).getLastLoadedUrl());
        privacy.getAssets().open("privacyPolicyMitatro.html").close();
        // backIcon leaves the screen as Back does.
        privacy.backIcon.performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void receiverTakesConnectivityChanges() {
        Application app = RuntimeEnvironment.getApplication();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is found through the manifest's intent filter; the test does not register
        // it.
        assertTrue(shadowOf(app).getReceiversForIntent(change).get(0) instanceof ConnectionReceiver);
        // Sending the broadcast and idling the looper runs onReceive. The test passes as long as
        // nothing throws.
        app.sendBroadcast(change);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
