/*
 * Handles a click on the dialog's cancel button. It dismisses the dialog first and then calls the
 * callback's onCancel, so the callback runs with the dialog closed. The model argument is unused.
 */
package app.clean2;

import android.app.AlertDialog;
import android.view.View;

public class DialogCancelClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public final LoadingBaseModel.Callback callback;


    public DialogCancelClickListener(LoadingBaseModel model, AlertDialog dialog, LoadingBaseModel.Callback callback) {
        this.dialog = dialog;
        this.callback = callback;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onCancel();

    }
}
