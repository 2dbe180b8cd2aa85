/*
 * Stand-in for Google Mobile Ads' ad request under its obfuscated name, written for this project:
 * a request with no targeting, its data in the field a. The builder is a_2, build() is a().
 */
package d.g.b.b.a;

import android.os.Bundle;

public class c_2 {
    public final Bundle a = new Bundle();

    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
