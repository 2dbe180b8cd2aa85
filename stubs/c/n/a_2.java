/*
 * Stand-in for an unknown library's start call under its obfuscated name, written for this
 * project: there is nothing to start here.
 */
package c.n;

import android.app.Application;

public class a_2 {
    public static void b(Application application) {
    }
}
