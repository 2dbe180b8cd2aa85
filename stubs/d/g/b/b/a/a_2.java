/*
 * Stand-in for Google Mobile Ads' ad listener under its obfuscated name, written for this
 * project. The callbacks do nothing unless overridden.
 */
package d.g.b.b.a;

public class a_2 {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
