/*
 * Builds the item list once in onCreate by walking the chat-app folder, and shares that same list
 * with the adapter. The delete button's label and enabled state follow the checked rows. Deleting
 * takes a snapshot of the checked items and runs a task on the io scheduler. deleteSuccess removes
 * a given list of items and refreshes the view.
 */
package com.solroto.clean.tool.wechat.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solroto.clean.tool.wechat.adapter.WechatCleanAudAdapter;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.solroto.clean.ui.main.fragment.dialog.CleanFileLoadingDialogFragment;
import com.tranquility.apparatus.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.FileSizeUtils;
import app.clean.ToastUtils;
import app.clean.wechat.AudCancelClickListener;
import app.clean.wechat.AudConfirmClickListener;
import app.clean.wechat.AudDeleteSubscriber;
import app.clean.wechat.DeleteWxItemsTask;
import app.clean.wechat.WechatAudPresenter;
import app.clean2.BaseCleanPresenter;
import app.dispatch.TaskCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.MvpView;

/**
 * Chat-app voice clean: lists the voice messages (the voice2 folders of the chat app's account
 * folders), deletes the checked ones after a confirm dialog.
 */
public class WechatCleanAudActivity extends RxAppCompatActivity implements MvpView {
    public WechatAudPresenter mPresenter;
    /**
     * The adapter holds this same list, so changes made here show after notifyDataSetChanged.
     */
    public final List<CleanWxItemInfo> mItems = new ArrayList<>();
    private WechatCleanAudAdapter mAdapter;
    private TextView mDelete;
    private CleanFileLoadingDialogFragment mLoading;

    /** A row's check changed: the delete button shows the checked size. */
    public static void onCheckChanged(WechatCleanAudActivity activity, List list, int position) {
        activity.updateDeleteButton();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_clean_list);
        mPresenter = new WechatAudPresenter(this);
        mPresenter.attachView(this);
        // Walks the whole folder tree on the main thread before the list is shown; a missing
        // folder just gives an empty list.
        collect(new File(Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg"), false);
        mAdapter = new WechatCleanAudAdapter(mItems, new TaskCallback(this, 1));
        ((ListView) findViewById(R.id.list_view)).setAdapter(mAdapter);
        mDelete = findViewById(R.id.tv_delete);
        mDelete.setOnClickListener(v -> showDeleteDialog());
        updateDeleteButton();
    }

    private void collect(File dir, boolean inVoice) {
        // listFiles returns null for a missing, unreadable or non-directory path, and the walk
        // stops there instead of failing.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Once a folder named voice2 is passed, every file below it at any depth is
                // collected. For example, a/voice2/12/x.amr is kept and a/image2/y.jpg is not;
                // files outside every voice2 folder are never collected.
                collect(file, inVoice || file.getName().equals("voice2"));
            } else if (inVoice) {
                mItems.add(new CleanWxItemInfo(file));
            }
        }
    }

    private List<CleanWxItemInfo> checked() {
        List<CleanWxItemInfo> list = new ArrayList<>();
        for (CleanWxItemInfo item : mItems) {
            if (item.isChecked) {
                list.add(item);
            }
        }
        return list;
    }

    private void updateDeleteButton() {
        long size = 0;
        for (CleanWxItemInfo item : checked()) {
            size += item.getFileSize();
        }
        // Uses the summed size, not the count, so checked files of zero bytes leave the button
        // disabled. For example, checked rows of 1 KB and 2 KB enable it and show the formatted 3
        // KB after the label.
        mDelete.setEnabled(size > 0);
        mDelete.setText(size > 0 ? "删除" + FileSizeUtils.format(size) : "删除");
    }

    private void showDeleteDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clean_confirm, null);
        ((TextView) view.findViewById(R.id.tv_msg)).setText("确定删除这" + checked().size() + "条语音?");
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        BaseCleanPresenter.ClearListener listener = new BaseCleanPresenter.ClearListener() {
            @Override
            public void onConfirm() {
                // Snapshot taken at confirm time; the same list goes to both the task and the
                // subscriber, so the result refers to exactly the items sent for deletion.
                List<CleanWxItemInfo> items = checked();
                mLoading = CleanFileLoadingDialogFragment.newInstance();
                mLoading.show(getSupportFragmentManager(), "");
                Observable.create(new DeleteWxItemsTask(mPresenter, items))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AudDeleteSubscriber(mPresenter, items));
            }

            @Override
            public void onCancel() {
            }
        };
        view.findViewById(R.id.btn_confirm).setOnClickListener(new AudConfirmClickListener(mPresenter, dialog, listener));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new AudCancelClickListener(mPresenter, dialog, listener));
        dialog.show();
    }

    public void cancelLoadingDialog() {
        // isAdded skips a loading dialog that was never shown or was already removed;
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
        // activity's state is saved.
        if (mLoading != null && mLoading.isAdded()) {
            mLoading.dismissAllowingStateLoss();
        }
    }

    /** The items were deleted: they leave the list. */
    public void deleteSuccess(List<CleanWxItemInfo> items) {
        // removeAll compares with equals, so each given item that matches leaves the shared list.
        mItems.removeAll(items);
        mAdapter.notifyDataSetChanged();
        updateDeleteButton();
        ToastUtils.show("删除成功", Toast.LENGTH_SHORT);
    }
}
