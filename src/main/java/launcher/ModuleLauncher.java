package launcher;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the app's main module (its launcher screen) from a finish screen.
 */
public final class ModuleLauncher {
    private ModuleLauncher() {
    }

    public static void start(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
