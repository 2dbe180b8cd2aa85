/*
 * Process-wide startup. It calls a_2.b, starts an install-referrer connection handled by
 * InstallReferrerListener, and then initializes Mobile Ads with the ads_id string.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.app.Application;

import btsquiz.app.core.ui.common.support.referrer.InstallReferrerListener;

import c.n.a_2;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.ads.MobileAds;

public class Myapplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        a_2.b(this);
        try{
            // Any exception here is swallowed, so a referrer failure never stops the ads setup
            // that follows.
            InstallReferrerClient.newBuilder(this).build().startConnection(new InstallReferrerListener());}
        catch (Exception e)
        {}
        MobileAds.initialize(this,getString(R.string.ads_id));
    }
}
