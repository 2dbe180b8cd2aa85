/*
 * Shows a blank screen that exists only to display one StartApp ad. onCreate sets an empty layout
 * and calls setupAds. setupAds starts the SDK with an ID read from preferences, builds the ad and
 * loads it. The ad is shown as soon as it arrives. Every outcome except a successful display
 * closes the activity, and so does returning to it after it was stopped. The ad object also takes
 * part in saving and restoring instance state.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartApp extends Activity {

    /**
     * Assigned in setupAds, which onCreate calls, so it is set before any state save or restore
     * callback runs.
     */
    public StartAppAd ad;

    /**
     * Starts the SDK before the StartAppAd is built and loaded, and turns off return ads and the
     * splash screen first.
     */
    public void setupAds(){
        StartAppSDK.init(this, getFeatureCode(), false);
        StartAppSDK.enableReturnAds(false);

        ad = new StartAppAd(this);

        StartAppAd.disableSplash();

        loadAndShowAd();
    }

    public void loadAndShowAd(){
        // AUTOMATIC lets the SDK choose the ad type; onReceiveAd shows the ad straight away
        // instead of keeping it for later.
        ad.loadAd(StartAppAd.AdMode.AUTOMATIC, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // The qualified field is needed here because the callback parameter named ad hides
                // the field.
                StartApp.this.ad.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        finish();
                    }

                    @Override
                    public void adDisplayed(Ad ad) {

                    }

                    @Override
                    public void adClicked(Ad ad) {
                        finish();
                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {
                        finish();
                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                finish();
            }
        });
    }


    /**
     * Reads the app ID stored under "feature5" in the default shared preferences, and falls back
     * to a fixed default when that key was never written.
     */
    public String getFeatureCode(){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(StartApp.this);

        String old_feature = sharedPreferences.getString("feature5", "00000000");
        return old_feature;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);

        setupAds();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        finish();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState){
        ad.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        ad.onSaveInstanceState(outState);
    }
}
