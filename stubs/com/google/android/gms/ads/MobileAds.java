/*
 * Stand-in for Google Mobile Ads' MobileAds, written for this project: there is no ad network
 * here. It keeps the app id it is started with.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
