/*
 * Stand-in for the AdinCube settings under their obfuscated name, written for this project: the
 * app key (b), a flag (a_5) and a value (c).
 */
package d.c.a.z;

public class i_2 {
    public static String b;
    public static boolean a_5;
    public static Object c;
}
