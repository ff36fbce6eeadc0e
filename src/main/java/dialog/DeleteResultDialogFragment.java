/*
 * Reports a finished delete with an alert built from the size and count strings kept in its
 * arguments, so the text survives recreation.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * After a delete: how many files went and how much space they freed.
 */
public class DeleteResultDialogFragment extends DialogFragment {
    public static DeleteResultDialogFragment newInstance(String size, String count) {
        DeleteResultDialogFragment fragment = new DeleteResultDialogFragment();
        Bundle args = new Bundle();
        args.putString("size", size);
        args.putString("count", count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both values are shown exactly as passed, already formatted: count "3" and size "12.5MB"
        // give 已删除3个文件，释放12.5MB.
        return new AlertDialog.Builder(getActivity())
                .setTitle("删除成功")
                .setMessage("已删除" + getArguments().getString("count") + "个文件，释放" + getArguments().getString("size"))
                .setPositiveButton("确定", null)
                .create();
    }
}
