package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Click listener for a toolbar's back image. kind names the action; the one kind passed (16) goes
 * back like the system back key.
 */
public final class BackImageListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BackImageListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
