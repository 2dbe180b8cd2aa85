/*
 * Stand-in for Google Mobile Ads' InterstitialAd, written for this project: there is no ad
 * network here. A load reports loaded on the main looper once a listener is set; show() shows
 * nothing and reports the ad closed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import d.g.b.b.a.a_2;

public class InterstitialAd {
    public final Slot a = new Slot();

    public InterstitialAd(Context context) {
    }

    /** The ad itself, reached through the field a. */
    public static class Slot {
        public String adUnitId;
        public boolean loaded;
        public a_2 listener;
        final Handler handler = new Handler(Looper.getMainLooper());

        public void setAdUnitId(String id) {
            adUnitId = id;
        }

        public void zza(Bundle request) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loaded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            });
        }

        public void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
