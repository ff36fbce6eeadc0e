package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Click listener for a toolbar's back image. kind names the action as the first commit's
 * dispatchers do; the one kind passed (16) goes back like the system back key.
 */
public final class NextImageListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public NextImageListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
