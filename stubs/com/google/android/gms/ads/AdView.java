/*
 * Stand-in for Google Mobile Ads' banner AdView, written for this project: there is no ad network
 * here, so the banner stays empty. It keeps the last request until a() drops it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only keeps the request; Google's AdView fetches and shows a banner.
     */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public void a() {
        request = null;
    }
}
