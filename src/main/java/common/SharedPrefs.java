package common;

import android.content.Context;
import android.content.SharedPreferences;

public final class CoroutineHelper {
    private CoroutineHelper() {
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
