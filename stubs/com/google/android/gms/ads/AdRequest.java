/*
 * Stand-in for Google Mobile Ads' AdRequest, written for this project: a request with no
 * targeting. Its data is the field a, as under the library's obfuscated name c_2.
 */
package com.google.android.gms.ads;

import d.g.b.b.a.c_2;

public class AdRequest extends c_2 {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
