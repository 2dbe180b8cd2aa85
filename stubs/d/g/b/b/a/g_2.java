/*
 * Stand-in for Google Mobile Ads' interstitial under its obfuscated name, written for this
 * project: a() tells whether an ad is loaded, a(listener) sets the listener.
 */
package d.g.b.b.a;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class g_2 extends InterstitialAd {
    public g_2(Context context) {
        super(context);
    }

    public boolean a() {
        return a.loaded;
    }

    public void a(a_2 listener) {
        a.listener = listener;
    }
}
