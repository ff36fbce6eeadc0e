/*
 * Shows a video's details, packed by newInstance into one string array in the arguments, and
 * forwards a 播放 tap to onConfirmListener when it is set.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A video's name, size, duration and resolution; 播放 calls onConfirmListener.
 */
public class FileInfoDialogFragment extends DialogFragment {
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Lives only in this field, not the arguments, so after recreation 播放 only dismisses.
     */
    public OnConfirmListener onConfirmListener;

    public static FileInfoDialogFragment newInstance(String name, String size, String duration, String resolution) {
        FileInfoDialogFragment fragment = new FileInfoDialogFragment();
        Bundle args = new Bundle();
        // This order fixes the indexes onCreateDialog reads: 0 name, 1 size, 2 duration, 3
        // resolution.
        args.putStringArray("info", new String[]{name, size, duration, resolution});
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] info = getArguments().getStringArray("info");
        // The name becomes the title. The message puts size, the unlabelled duration and
        // resolution on three lines, for example 大小: 8MB, then 00:30, then 分辨率: 1920x1080.
        return new AlertDialog.Builder(getActivity())
                .setTitle(info[0])
                .setMessage("大小: " + info[1] + "\n" + info[2] + "\n分辨率: " + info[3])
                .setNegativeButton("取消", null)
                .setPositiveButton("播放", new DialogInterface.OnClickListener() {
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
