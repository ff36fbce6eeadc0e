/*
 * Click handler that keeps only the dialog and listener it is built with; the host argument is not
 * stored.
 */
package app.clean.wechat;

import android.app.AlertDialog;
import android.view.View;

import app.clean2.BaseCleanPresenter;

/**
 * This button reports onConfirm to the callback after closing the dialog.
 */
public class FileConfirmClickListener implements View.OnClickListener {
    public FileConfirmClickListener(WechatFilePresenter host, AlertDialog dialog, BaseCleanPresenter.ClearListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Closing the dialog before onConfirm means any work the listener starts runs with the
        // dialog gone.
        dialog.dismiss();
        callback.onConfirm();
    }

    public final AlertDialog dialog;
    public final BaseCleanPresenter.ClearListener callback;
}
