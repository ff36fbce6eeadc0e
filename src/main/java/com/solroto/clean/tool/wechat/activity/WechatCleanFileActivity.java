/*
 * Lists the regular files directly inside the chat app's Download folder, without walking into
 * subfolders. An inline adapter writes each check change straight into its item. Deleting sends a
 * fresh list of checked items to a task on the io scheduler. deleteSuccess then decides which rows
 * to drop by testing which checked files are gone from disk.
 */
package com.solroto.clean.tool.wechat.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solroto.clean.tool.wechat.bean.CleanWxChildInfo;
import com.solroto.clean.ui.main.fragment.dialog.CleanFileLoadingDialogFragment;
import com.tranquility.apparatus.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.FileSizeUtils;
import app.clean.ToastUtils;
import app.clean.wechat.DeleteWxChildFilesTask;
import app.clean.wechat.FileCancelClickListener;
import app.clean.wechat.FileConfirmClickListener;
import app.clean.wechat.FileDeleteSubscriber;
import app.clean.wechat.WechatFilePresenter;
import app.clean2.BaseCleanPresenter;
import entity.CleanItem;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.MvpView;

/**
 * Chat-app file clean: lists the files the chat app received (its Download folder), deletes the
 * checked ones after a confirm dialog.
 */
public class WechatCleanFileActivity extends RxAppCompatActivity implements MvpView {
    public WechatFilePresenter mPresenter;
    /**
     * Every element added is a CleanWxChildInfo, which the adapter and deleteSuccess rely on when
     * they cast.
     */
    public final List<CleanItem> mItems = new ArrayList<>();
    private BaseAdapter mAdapter;
    private TextView mDelete;
    private CleanFileLoadingDialogFragment mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_clean_list);
        mPresenter = new WechatFilePresenter(this);
        mPresenter.attachView(this);
        // listFiles gives null when the folder is missing or unreadable, which leaves the list
        // empty.
        File[] files = new File(Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg/Download").listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders and other non-file entries are skipped, because isFile is false for
                // them.
                if (file.isFile()) {
                    mItems.add(new CleanWxChildInfo(file));
                }
            }
        }
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public Object getItem(int position) {
                return mItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled, so every field below is set again for each position,
                // including the check state and its click listener.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_child, parent, false);
                }
                final CleanWxChildInfo item = (CleanWxChildInfo) mItems.get(position);
                ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.file.getName());
                ((TextView) convertView.findViewById(R.id.tv_size)).setText(FileSizeUtils.format(item.file.length()));
                final CheckBox check = convertView.findViewById(R.id.cb_check);
                check.setChecked(item.isChecked);
                // The listener is replaced on each bind, so a recycled check box writes to the
                // item now shown, not to the one it was first made for.
                check.setOnClickListener(v -> {
                    item.isChecked = check.isChecked();
                    updateDeleteButton();
                });
                return convertView;
            }
        };
        ((ListView) findViewById(R.id.list_view)).setAdapter(mAdapter);
        mDelete = findViewById(R.id.tv_delete);
        mDelete.setOnClickListener(v -> showDeleteDialog());
        updateDeleteButton();
    }

    /**
     * Recomputed from the isChecked flags on each call.
     */
    private List<CleanItem> checked() {
        List<CleanItem> list = new ArrayList<>();
        for (CleanItem item : mItems) {
            if (item.isChecked) {
                list.add(item);
            }
        }
        return list;
    }

    private void updateDeleteButton() {
        int count = checked().size();
        mDelete.setEnabled(count > 0);
        // Counts the checked files: for example, two checked files give the label followed by
        // "(2)", and none gives the plain label and a disabled button.
        mDelete.setText(count > 0 ? "删除(" + count + ")" : "删除");
    }

    private void showDeleteDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clean_confirm, null);
        ((TextView) view.findViewById(R.id.tv_msg)).setText("确定删除这" + checked().size() + "个文件?");
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        BaseCleanPresenter.ClearListener listener = new BaseCleanPresenter.ClearListener() {
            @Override
            public void onConfirm() {
                mLoading = CleanFileLoadingDialogFragment.newInstance();
                mLoading.show(getSupportFragmentManager(), "");
                // checked() is evaluated here on the main thread, so the task gets the selection
                // as it stands at confirm time.
                Observable.create(new DeleteWxChildFilesTask(mPresenter, checked()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FileDeleteSubscriber(mPresenter));
            }

            @Override
            public void onCancel() {
            }
        };
        view.findViewById(R.id.btn_confirm).setOnClickListener(new FileConfirmClickListener(mPresenter, dialog, listener));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new FileCancelClickListener(mPresenter, dialog, listener));
        dialog.show();
    }

    public void cancelLoadingDialog() {
        // Dismisses only a loading dialog that is still added; state loss is allowed, so a
        // dismissal after the state is saved does not throw.
        if (mLoading != null && mLoading.isAdded()) {
            mLoading.dismissAllowingStateLoss();
        }
    }

    /** The checked files were deleted: they leave the list. */
    public void deleteSuccess() {
        List<CleanItem> gone = new ArrayList<>();
        for (CleanItem item : checked()) {
            // A checked file that still exists stays in the list and stays checked. For example,
            // with three files checked and one deletion failing, two rows go and the button then
            // shows a count of 1.
            if (!((CleanWxChildInfo) item).file.exists()) {
                gone.add(item);
            }
        }
        mItems.removeAll(gone);
        mAdapter.notifyDataSetChanged();
        updateDeleteButton();
        ToastUtils.show("删除成功", Toast.LENGTH_SHORT);
    }
}
