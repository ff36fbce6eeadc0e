/*
 * Builds a confirm dialog from the two strings newInstance stores in its arguments. onCreateDialog
 * reads them back as title and message, and a positive-button tap forwards to onConfirmListener
 * when one is set.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Asks the user to confirm a delete: the question, a note below it, 取消/确定. 确定 calls
 * onConfirmListener. Shown on the platform FragmentManager.
 */
public class ConfirmDialogFragment extends DialogFragment {
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Kept only in this field, not in the arguments, so it is null again after the fragment is
     * recreated; 确定 then just closes the dialog.
     */
    public OnConfirmListener onConfirmListener;

    public static ConfirmDialogFragment newInstance(String msg, String sub) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        args.putString("sub", sub);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The negative button has no listener, so 取消 only dismisses.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("msg"))
                .setMessage(getArguments().getString("sub"))
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onConfirmListener != null) {
                            onConfirmListener.onConfirm();
                        }
                    }
                })
                .create();
    }
}
