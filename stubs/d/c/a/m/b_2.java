/*
 * Stand-in for the AdinCube interstitial under its obfuscated name, written for this project:
 * there is no ad network here, so a fetch (a) reports an error to the listener, no ad is ever
 * ready (b) and a show (c) shows nothing.
 */
package d.c.a.m;

import android.app.Activity;

import d.c.a.p.c$c$d;

public class b_2 {
    public static final b_2 instance = new b_2();

    public static b_2 c() {
        return instance;
    }

    public void a(Activity activity) {
        d.c.a.a_2 listener = c$c$d.a().a;
        if (listener != null) {
            listener.a("No ad network");
        }
    }

    public boolean b(Activity activity) {
        return false;
    }

    public void c(Activity activity) {
    }
}
