/*
 * Shows the groups from the last home scan and cleans their files. onCreate turns each JunkScanner
 * group into a list row and adds its files to mFiles and its size to the presenter's totalSize.
 * The clean button opens a confirm dialog whose confirm listener gets the presenter, the size and
 * a copy of the files. ScanState then calls back startCleanAnim, showBarColor and cleanFinish.
 * mFiles and mPresenter.totalSize are the state those steps share.
 */
package com.solroto.clean.ui.main.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.adapter.CleanExpandAdapter;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstLevelEntity;
import com.solroto.clean.ui.main.bean.JunkGroup;
import com.solroto.clean.ui.main.bean.SecondLevelEntity;
import com.tranquility.apparatus.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.CleanUtils;
import app.clean.PrefsHelper;
import app.clean2.ClearBigFileClickListener;
import app.clean2.ScanState;
import common.ViewClickBinder;
import event.CleanEvent;
import mvp.MvpView;
import scanner.JunkScanner;
import utils.KvStore;

/**
 * Junk clean: the groups of the last home scan (JunkScanner) with their sizes; 清理 asks, then
 * the clean animation runs, the files are deleted and the finish screen opens.
 */
public class CleanBigFileActivity extends RxAppCompatActivity implements MvpView {
    public ScanState mPresenter;
    /**
     * Holds every file of every group; the dialog counts it and passes on a copy, and cleanFinish
     * empties it.
     */
    public final List<File> mFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_big_file);
        mPresenter = new ScanState();
        mPresenter.attachView(this);
        // Each group gives one row with its name and size. A cache group of 30 MB and an apk group
        // of 20 MB add up to a totalSize of 50 MB. The sizes are added with +=, so the total
        // starts from whatever the new ScanState holds.
        for (JunkGroup group : JunkScanner.getInstance().getJunkGroups().values()) {
            SecondLevelEntity entity = new SecondLevelEntity();
            entity.name = group.mName;
            entity.size = group.mSize;
            mPresenter.children.add(entity);
            mFiles.addAll(group.mFiles);
            mPresenter.totalSize += group.mSize;
        }
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        CleanExpandAdapter adapter = new CleanExpandAdapter();
        list.setAdapter(adapter);
        // The adapter shows the presenter's children list, the same list filled above.
        adapter.setList(mPresenter.children);
        ((TextView) findViewById(R.id.tv_total)).setText(CleanUtils.formatSizeWithDecimal(mPresenter.totalSize));
        findViewById(R.id.tv_clean).setOnClickListener(v -> showCleanDialog());
    }

    /** The clean animation's button: asks before cleaning. */
    public static void onCleanClick(CleanBigFileActivity activity) {
        // Opens the same confirm dialog as the clean button.
        activity.showCleanDialog();
    }

    /** A big-file scan's running total. */
    public void showTotal(long total) {
        ((TextView) findViewById(R.id.tv_total)).setText(CleanUtils.formatSizeWithDecimal(total));
    }

    /** A big-file scan's result: the files found and their total. */
    public void showList(FirstLevelEntity entity) {
        // Only the entity's total is shown; the list is not changed.
        showTotal(entity.total);
    }

    private void showCleanDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clean_confirm, null);
        ((TextView) view.findViewById(R.id.tv_msg)).setText("确定清理这" + mFiles.size() + "个文件?");
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        // The size is read when the dialog is built, and that same value becomes both the
        // CountEntity and the size given to the listener.
        long size = mPresenter.totalSize;
        // mFiles is copied, so clearing mFiles in cleanFinish leaves the listener's list
        // untouched.
        view.findViewById(R.id.btn_confirm).setOnClickListener(new ClearBigFileClickListener(mPresenter, dialog,
                ViewClickBinder.toCountEntity(size), new ArrayList<>(mFiles), size));
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** The clean animation: the list gives way to the size being cleaned. */
    public void startCleanAnim(CountEntity countEntity) {
        // The list is hidden and the size text fades to 30% alpha over 600 ms.
        findViewById(R.id.recycler_view).setVisibility(View.GONE);
        TextView anim = findViewById(R.id.tv_clean_anim);
        anim.setText("正在清理 " + countEntity.getResultSize() + countEntity.getUnit());
        anim.setVisibility(View.VISIBLE);
        anim.animate().alpha(0.3f).setDuration(600).start();
    }

    public void showBarColor(int color) {
        // The status bar and the header take the same color.
        getWindow().setStatusBarColor(color);
        findViewById(R.id.ll_header).setBackgroundColor(color);
    }

    /**
     * The files are deleted: the clean home's completed view gets the cleaned size and the time,
     * and the finish screen shows what was cleaned.
     */
    public void cleanFinish(long size) {
        // cleanFinish runs in this order: it empties the list, stores the cleaned size as Gson
        // JSON of its CountEntity, marks the clean time, posts CleanEvent(true) on EventBus, then
        // opens the finish screen with its title and size extras and closes this screen.
        mFiles.clear();
        KvStore.putString("mkv_key_home_cleaned_data", new Gson().toJson(ViewClickBinder.toCountEntity(size)));
        PrefsHelper.markDone("save_now_clean_time");
        EventBus.getDefault().post(new CleanEvent(true));
        Intent intent = new Intent(this, NewCleanFinishPlusActivity.class);
        intent.putExtra("title", "一键清理");
        intent.putExtra("clean_size", size);
        startActivity(intent);
        finish();
    }
}
