/*
 * Click handler that keeps only the dialog and listener it is built with; the host argument is not
 * stored.
 */
package app.clean.wechat;

import android.app.AlertDialog;
import android.view.View;

import app.clean2.BaseCleanPresenter;

/**
 * This button reports onCancel to the callback after closing the dialog.
 */
public class FileCancelClickListener implements View.OnClickListener {
    public FileCancelClickListener(WechatFilePresenter host, AlertDialog dialog, BaseCleanPresenter.ClearListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Dismissal runs first, so onCancel always sees the dialog already closed.
        dialog.dismiss();
        callback.onCancel();
    }

    public final AlertDialog dialog;
    public final BaseCleanPresenter.ClearListener callback;
}
