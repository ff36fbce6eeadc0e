package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.tranquility.apparatus.R;

/**
 * Asks before leaving the app from the main screen: 退出 closes the screen that opened it,
 * 再看看 only closes the dialog. It carries an ad slot for the given position.
 */
public final class ExitDialog extends Dialog {
    private final Activity activity;
    public final String adPosId;
    public FrameLayout adContainer;

    public ExitDialog(Activity activity, String adPosId) {
        super(activity);
        this.activity = activity;
        this.adPosId = adPosId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        adContainer = findViewById(R.id.exit_ad_container);
        findViewById(R.id.exit_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.exit_confirm).setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
    }
}
