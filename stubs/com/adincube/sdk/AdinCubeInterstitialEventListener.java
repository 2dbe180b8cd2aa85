/*
 * Stand-in for the AdinCube interstitial listener, written for this project.
 */
package com.adincube.sdk;

public interface AdinCubeInterstitialEventListener {
    void onError(String error);

    void onAdCached();

    void onAdHidden();

    void onAdClicked();

    void onAdShown();
}
