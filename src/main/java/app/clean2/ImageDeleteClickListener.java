/*
 * Handles a click on the dialog's confirm button. It dismisses the dialog and then calls the
 * callback's onConfirm, in that order. The model argument is not kept.
 */
package app.clean2;

import android.app.AlertDialog;
import android.view.View;

public class ImageDeleteClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public final LoadingBaseModel.Callback callback;


    public ImageDeleteClickListener(LoadingBaseModel model, AlertDialog dialog, LoadingBaseModel.Callback callback) {
        this.dialog = dialog;
        this.callback = callback;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onConfirm();

    }
}
