/*
 * Stand-in for the AdinCube log under its obfuscated name, written for this project: it writes to
 * the Android log.
 */
package d.c.a.z;

import android.util.Log;

import java.util.Arrays;

public class b_2 {
    public enum a_2 { ERROR }

    public static void a(a_2 level, String message, Object[] args) {
        Log.e("AdinCube", level + " " + message + " " + Arrays.toString(args));
    }
}
