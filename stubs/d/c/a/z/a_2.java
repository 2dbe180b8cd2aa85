/*
 * Stand-in for the AdinCube error report under its obfuscated name, written for this project: it
 * writes the error to the Android log.
 */
package d.c.a.z;

import android.util.Log;

public class a_2 {
    public static void a(String where, d.c.a.q.e.b_2 context, Throwable error) {
        Log.e("AdinCube", where, error);
    }
}
