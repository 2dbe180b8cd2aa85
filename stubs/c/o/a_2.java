/*
 * Stand-in for the preference helper under its obfuscated name, written for this project: the
 * app's default SharedPreferences.
 */
package c.o;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class a_2 {
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
