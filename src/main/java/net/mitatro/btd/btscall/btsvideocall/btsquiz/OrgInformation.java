/*
 * Registers the AdinCube listener before calling init, so cache and error events that come during
 * init reach it. A one-second timer then polls for up to five seconds and shows the interstitial
 * on the first tick it is ready.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.AdinCubeInterstitialEventListener;

/**
 * Empty screen that only hosts an interstitial. It closes on the listener callbacks below, on an
 * ad click, when restarted, or when no ad is ready within five seconds.
 */
public class OrgInformation extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);
        // AdinCube app key
        AdinCube.setAppKey("YOUR_ADINCUBE_APP_KEY");
        AdinCubeInterstitialEventListener adEventListener= new AdinCubeInterstitialEventListener() {
            @Override
            public void onError(String error) {
                finish();
            }

            @Override
            public void onAdCached() {

            }

            @Override
            public void onAdHidden() {
                finish();
            }



            @Override
            public void onAdClicked() {
                finish();
            }

            @Override
            public void onAdShown() {

            }
        };
        // interstitial event listener
        AdinCube.Interstitial.setEventListener(adEventListener);

        AdinCube.Interstitial.init(OrgInformation.this);

        CountDownTimer countDownTimer= new CountDownTimer(5000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick fires at once when the timer starts, so an ad that is already
                // cached is shown without any wait. Later ticks come at about 1, 2, 3 and 4
                // seconds.
                if (AdinCube.Interstitial.isReady(OrgInformation.this))
                {
                    AdinCube.Interstitial.show(OrgInformation.this);
                    // Cancelling stops onFinish from closing the screen while the ad is on screen.
                    // After that, closing is left to the listener.
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        finish();
    }
}
