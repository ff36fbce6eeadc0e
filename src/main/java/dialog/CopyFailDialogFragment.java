/*
 * Shows a fixed one-button message built fresh in onCreateDialog; it takes no arguments, so
 * recreation shows it unchanged.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Tells the user that saving to the gallery failed.
 */
public class CopyFailDialogFragment extends DialogFragment {
    public static CopyFailDialogFragment newInstance() {
        return new CopyFailDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 确定 has no listener, so tapping it only dismisses.
        return new AlertDialog.Builder(getActivity())
                .setMessage("保存失败")
                .setPositiveButton("确定", null)
                .create();
    }
}
