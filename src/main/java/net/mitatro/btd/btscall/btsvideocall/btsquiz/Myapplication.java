package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.app.Application;
import android.content.Context;

import btsquiz.app.core.ui.common.support.referrer.InstallReferrerListener;

import c.n.a_2;

import com.google.android.gms.ads.MobileAds;

import d.f.a.a.h_2;

public class Myapplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Context context= getApplicationContext();
        a_2.b(this);
        // Any exception from the referrer registration is swallowed, so startup still reaches the
        // ads setup.
        try{
            h_2.a(this).a(new InstallReferrerListener());}
        catch (Exception e)
        {}
        // The ads SDK is initialised once per process, with the app id taken from resources.
        MobileAds.initialize(this,getString(R.string.ads_id));
    }
}
