/*
 * Stand-in for the AdinCube interstitial listener under its obfuscated name, written for this
 * project: a(String) is told of an error, a() of a shown ad, b() of a loaded ad, c() of a hidden
 * ad, onAdClicked() of a click.
 */
package d.c.a;

public interface a_2 {
    void a(String error);

    void b();

    void c();

    void onAdClicked();

    void a();
}
