/*
 * Stand-in for AdinCube, written for this project: it keeps the app key, and there is no ad
 * network here, so an interstitial fetch (init) reports an error to the listener, no ad is ever
 * ready and a show shows nothing.
 */
package com.adincube.sdk;

import android.app.Activity;

public class AdinCube {
    public static String appKey;

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static class Interstitial {
        public static AdinCubeInterstitialEventListener listener;

        public static void setEventListener(AdinCubeInterstitialEventListener eventListener) {
            listener = eventListener;
        }

        public static void init(Activity activity) {
            if (listener != null) {
                listener.onError("No ad network");
            }
        }

        public static boolean isReady(Activity activity) {
            return false;
        }

        public static void show(Activity activity) {
        }
    }
}
