/*
 * Opens the app's private IReader_pref preferences on construction and keeps both the preferences
 * and one editor for writes.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import apputil.AppUtils;

public class PrefManager {
    public static PrefManager instance;

    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public PrefManager() {
        prefs = AppUtils.getContext().getSharedPreferences("IReader_pref", Context.MODE_PRIVATE);
        editor = prefs.edit();
   }
}
