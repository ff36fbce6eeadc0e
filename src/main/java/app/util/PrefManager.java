package app.util;

import android.content.SharedPreferences;

import support.CoroutineHelper;

public class PrefManager {
    public static PrefManager instance;

    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    /**
     * Opens the "IReader_pref" file with the app context and keeps one editor. Edits take effect
     * only after commit or apply.
     */
    public PrefManager() {
        prefs = CoroutineHelper.getSharedPreferences(AppContext.getContext(),"IReader_pref");
        editor = prefs.edit();
   }
}
