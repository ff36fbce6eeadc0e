package com.solroto.clean.ui.main.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.JunkGroup;
import com.tranquility.apparatus.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.AppUtils2;
import app.clean2.ClearBigFileClickListener;
import app.clean2.ScanState;
import common.ViewClickBinder;
import mvp.MvpView;
import scanner.JunkScanner;

/**
 * Junk clean: the groups of the last home scan (JunkScanner) with their sizes; 清理 asks, then
 * the clean animation runs, the files are deleted and the finish screen opens.
 */
public class CleanBigFileActivity extends RxAppCompatActivity implements MvpView {
    public ScanState mPresenter;
    public final List<File> mFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_big_file);
        mPresenter = new ScanState();
        mPresenter.attachView(this);
        List<String> rows = new ArrayList<>();
        for (JunkGroup group : JunkScanner.getInstance().getJunkGroups().values()) {
            rows.add(group.mName + "  " + AppUtils2.formatSizeWithDecimal(group.mSize));
            mFiles.addAll(group.mFiles);
            mPresenter.totalSize += group.mSize;
        }
        ((ListView) findViewById(R.id.list_view)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        ((TextView) findViewById(R.id.tv_total)).setText(AppUtils2.formatSizeWithDecimal(mPresenter.totalSize));
        findViewById(R.id.tv_clean).setOnClickListener(v -> showCleanDialog());
    }

    private void showCleanDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clean_confirm, null);
        ((TextView) view.findViewById(R.id.tv_msg)).setText("确定清理这" + mFiles.size() + "个文件?");
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        long size = mPresenter.totalSize;
        view.findViewById(R.id.btn_confirm).setOnClickListener(new ClearBigFileClickListener(mPresenter, dialog,
                ViewClickBinder.toCountEntity(size), new ArrayList<>(mFiles), size));
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** The clean animation: the list gives way to the size being cleaned. */
    public void startCleanAnim(CountEntity countEntity) {
        findViewById(R.id.list_view).setVisibility(View.GONE);
        TextView anim = findViewById(R.id.tv_clean_anim);
        anim.setText("正在清理 " + countEntity.getResultSize() + countEntity.getUnit());
        anim.setVisibility(View.VISIBLE);
        anim.animate().alpha(0.3f).setDuration(600).start();
    }

    public void showBarColor(int color) {
        getWindow().setStatusBarColor(color);
        findViewById(R.id.ll_header).setBackgroundColor(color);
    }

    /** The files are deleted: the finish screen shows what was cleaned. */
    public void cleanFinish(long size) {
        mFiles.clear();
        Intent intent = new Intent(this, NewCleanFinishPlusActivity.class);
        intent.putExtra("title", "一键清理");
        intent.putExtra("clean_size", size);
        startActivity(intent);
        finish();
    }
}
