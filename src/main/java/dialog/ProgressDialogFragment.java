/*
 * Shows a progress dialog that the user cannot cancel. The bar is created in onAttach, before
 * onCreateDialog places it under the title and message taken from the arguments; the owning screen
 * then moves it through the public field.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * Save progress: a title, a message and a horizontal bar (0-100) that the screen moves through
 * {@link #progressBar}.
 */
public class ProgressDialogFragment extends DialogFragment {
    public ProgressBar progressBar;

    /** texts: the title, then the message. */
    public static ProgressDialogFragment newInstance(String... texts) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putStringArray("texts", texts);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach so it exists before onCreateDialog uses it, and is built with the
        // attaching context.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] texts = getArguments().getStringArray("texts");
        // Back presses and outside taps do not close it, so the screen must dismiss it itself.
        setCancelable(false);
        // Missing texts become null: with one text only a title shows, and with none neither
        // shows.
        return new AlertDialog.Builder(getActivity())
                .setTitle(texts.length > 0 ? texts[0] : null)
                .setMessage(texts.length > 1 ? texts[1] : null)
                .setView(progressBar)
                .create();
    }
}
