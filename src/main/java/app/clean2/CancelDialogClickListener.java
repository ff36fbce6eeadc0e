/*
 * Closes the given AlertDialog first and only then calls the listener's onCancel, so the callback
 * always runs with the dialog already gone.
 */
package app.clean2;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the dialog and reports cancel.
 */
public class CancelDialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final BaseCleanPresenter.ClearListener callback;

    /**
     * The presenter argument is accepted but not stored; only the dialog and the listener are kept
     * for the click.
     */
    public CancelDialogClickListener(BaseCleanPresenter presenter, AlertDialog dialog, BaseCleanPresenter.ClearListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        callback.onCancel();
    }
}
