/*
 * Opens a named SharedPreferences file in private mode, so only this app reads it; callers get one
 * shared way in.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefs {
    private SharedPrefs() {
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
