/*
 * Builds a modal AlertDialog holding a fixed message and a spinning ProgressBar. newInstance
 * returns a fresh instance with no arguments. Because the dialog cannot be cancelled, it stays
 * until code dismisses it.
 */
package com.solroto.clean.ui.main.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The spinning "working" dialog shown while files are deleted.
 */
public class CleanFileLoadingDialogFragment extends DialogFragment {
    public static CleanFileLoadingDialogFragment newInstance() {
        return new CleanFileLoadingDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With setCancelable(false), neither the back key nor a tap outside closes the dialog.
        setCancelable(false);
        // requireContext throws if the fragment is not attached.
        return new AlertDialog.Builder(requireContext())
                .setMessage("正在处理…")
                .setView(new ProgressBar(requireContext()))
                .create();
    }
}
