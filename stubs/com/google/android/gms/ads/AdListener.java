/*
 * Stand-in for Google Mobile Ads' AdListener, written for this project. The callbacks do nothing
 * unless overridden.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
