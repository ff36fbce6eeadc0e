package callback;

import android.app.Activity;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

/**
 * Answer to the ad SDK's open/install-app dialog shown on back press: whichever button was
 * pressed, the screen goes on closing as the back press asked.
 */
public final class OpenDialogCallback implements GDTAppDialogClickListener {
    private final Activity activity;
    private final int type;

    public OpenDialogCallback(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onButtonClick(int which) {
        activity.finish();
    }
}
