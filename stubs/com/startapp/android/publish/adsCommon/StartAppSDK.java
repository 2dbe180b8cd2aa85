/*
 * Stand-in for the StartApp SDK's start-up class, written for this project: there is no ad
 * network here. It keeps the app id and the return-ads setting.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static String appId;
    public static boolean returnAds;

    public static void init(Context context, String applicationId, boolean enableReturnAds) {
        appId = applicationId;
        returnAds = enableReturnAds;
    }

    public static void enableReturnAds(boolean enable) {
        returnAds = enable;
    }
}
