package app.track;

import android.app.Activity;

/** Listener of ActivityTracker: the app went to foreground/background, an activity resumed. */
public interface AppStateCallback {
    void onForegroundChanged(boolean foreground);

    void onActivityResumed(Activity activity);
}
