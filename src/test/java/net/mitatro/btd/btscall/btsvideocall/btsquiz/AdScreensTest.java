/*
 * Starts the two ad screens under Robolectric, where no ad can load. It checks that each screen
 * reads its setting and then finishes.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 13 (StartApp screen) and 14 (AdinCube screen). */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @Test
    public void startAppScreenReadsFeatureIdAndClosesWithoutAd() {
        // With no feature5 preference stored, the screen must set StartAppSDK.appId to the
        // expected value and finish itself.
        StartApp screen = Robolectric.buildActivity(StartApp.class).setup().get();
        assertEquals("00000000", StartAppSDK.appId);
        assertTrue(screen.isFinishing());
        // commit writes synchronously, so the second launch reads the new value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("feature5", "12345678").commit();
        Robolectric.buildActivity(StartApp.class).setup();
        assertEquals("12345678", StartAppSDK.appId);
    }

    @Test
    public void adinCubeScreenClosesOnFetchError() {
        // Under Robolectric the ad fetch fails, and the screen must finish in response.
        assertTrue(Robolectric.buildActivity(OrgInformation.class).setup().get().isFinishing());
    }
}
