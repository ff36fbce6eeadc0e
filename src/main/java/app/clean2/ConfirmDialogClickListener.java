/*
 * Closes the AlertDialog before calling onConfirm, so the confirm path starts with the dialog
 * already dismissed; the presenter argument is ignored and only the dialog and listener are
 * stored.
 */
package app.clean2;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the dialog and reports confirm.
 */
public class ConfirmDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final BaseCleanPresenter.ClearListener callback;

    public ConfirmDialogClickListener(BaseCleanPresenter presenter, AlertDialog dialog, BaseCleanPresenter.ClearListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        callback.onConfirm();
    }
}
