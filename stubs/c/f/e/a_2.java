/*
 * Stand-in for the permission check under its obfuscated name, written for this project: it hands
 * on to androidx.core's ContextCompat.
 */
package c.f.e;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
