package app.clean2;

import android.app.AlertDialog;
import android.view.View;

/**
 * Despite its name, this listener dismisses the dialog and reports confirm.
 */
public class CancelDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final BaseCleanPresenter.ClearListener callback;

    public CancelDialogClickListener(BaseCleanPresenter presenter, AlertDialog dialog, BaseCleanPresenter.ClearListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        callback.onConfirm();
    }
}
