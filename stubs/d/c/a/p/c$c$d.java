/*
 * Stand-in for the AdinCube interstitial's settings under their obfuscated name, written for this
 * project: one instance, holding the event listener in the field a.
 */
package d.c.a.p;

public class c$c$d {
    public static final c$c$d instance = new c$c$d();

    public d.c.a.a_2 a;

    public static c$c$d a() {
        return instance;
    }
}
