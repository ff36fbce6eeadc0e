/*
 * Finds APK files and lets the user delete the checked ones, one tab at a time. onCreate scans the
 * storage for APK paths on the io scheduler, flatMaps them into ApkInfoLoadTask, and hands the
 * results to InstallPackageObserver on the main thread. A tab click filters the presenter's list
 * by install state and rebuilds the multiple-choice ListView. mShown keeps the beans in row order
 * so that checked row positions map back to beans. Delete removes the checked beans from the
 * presenter and runs AppFileDeleteTask, whose subscriber gets the tab's remaining list.
 */
package com.solroto.clean.ui.main.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solroto.clean.model.ApkFileInfo;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.tranquility.apparatus.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.clean.ApkScanner;
import app.clean.CleanUtils;
import app.clean2.ApkInfoLoadTask;
import app.clean2.AppCleanPresenter;
import app.clean2.AppFileDeleteTask;
import app.clean2.BaseCleanPresenter;
import app.clean2.CacheSizeCalculator;
import app.clean2.CancelDialogClickListener;
import app.clean2.ConfirmDialogClickListener;
import app.clean2.InstallPackageObserver;
import app.clean2.InstallPackageSubscriber;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.MvpView;

/**
 * Install-package clean: the APK files on the storage (ApkScanner), parsed by ApkInfoLoadTask,
 * shown by install state (tab 已安装 / 未安装); the checked files are deleted after a confirm.
 */
public class CleanInstallPackageActivity extends RxAppCompatActivity implements MvpView {
    public AppCleanPresenter mPresenter;
    /** 0: installed, 1: not installed (AppCleanPresenter.filterAppsByInstall). */
    public int mFilterType = 0;
    /**
     * Index-aligned with the ListView rows: row i shows mShown.get(i), and checked() relies on
     * that.
     */
    public final List<AppInfoBean> mShown = new ArrayList<>();
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_install_package);
        mListView = findViewById(R.id.list_view);
        // Multiple choice mode is what lets getCheckedItemPositions report the checked rows.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        findViewById(R.id.tv_tab_installed).setOnClickListener(v -> selectTab(0));
        findViewById(R.id.tv_tab_uninstalled).setOnClickListener(v -> selectTab(1));
        findViewById(R.id.tv_delete).setOnClickListener(v -> showDeleteDialog());
        mPresenter = new AppCleanPresenter(this);
        mPresenter.attachView(this);
        // The path scan runs on the io scheduler. Each path set becomes one ApkInfoLoadTask
        // observable, and results are delivered on the main thread.
        Observable.fromCallable(this::scanApkPaths)
                .subscribeOn(Schedulers.io())
                .flatMap(paths -> Observable.create(new ApkInfoLoadTask(mPresenter, paths)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InstallPackageObserver(mPresenter));
    }

    private Set<String> scanApkPaths() {
        // After collectApks, the paths are read from the static ApkScanner.apkList. The
        // LinkedHashSet keeps a path that appears twice only once, in the order it was first seen.
        new ApkScanner(this).collectApks(Environment.getExternalStorageDirectory());
        Set<String> paths = new LinkedHashSet<>();
        for (ApkFileInfo info : ApkScanner.apkList) {
            paths.add(info.getFilePath());
        }
        // The set is also saved under key_caches_files_apk before it is returned.
        CacheSizeCalculator.savePaths(this, "key_caches_files_apk", paths);
        return paths;
    }

    private void selectTab(int filterType) {
        // mFilterType is set first because show() colors the tabs from it, and later refreshes and
        // deletes filter by it.
        mFilterType = filterType;
        show(mPresenter.filterAppsByInstall(filterType));
    }

    private void show(List<AppInfoBean> apps) {
        // mShown is refilled in the same order the rows are built below.
        mShown.clear();
        mShown.addAll(apps);
        List<String> rows = new ArrayList<>();
        for (AppInfoBean app : apps) {
            rows.add(app.name + "  " + app.versionName + "  " + CleanUtils.formatSizeWithDecimal(app.packageSize));
        }
        // Old checked positions are cleared so they do not carry over to the new rows.
        mListView.clearChoices();
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
        ((TextView) findViewById(R.id.tv_tab_installed)).setTextColor(mFilterType == 0 ? getColor(R.color.cleanD_tab_selected) : 0xFF333333);
        ((TextView) findViewById(R.id.tv_tab_uninstalled)).setTextColor(mFilterType == 1 ? getColor(R.color.cleanD_tab_selected) : 0xFF333333);
    }

    private List<AppInfoBean> checked() {
        List<AppInfoBean> list = new ArrayList<>();
        SparseBooleanArray positions = mListView.getCheckedItemPositions();
        // Checked positions are walked over mShown's indices; if the ListView returns no array,
        // the result is empty.
        for (int i = 0; i < mShown.size(); i++) {
            if (positions != null && positions.get(i)) {
                list.add(mShown.get(i));
            }
        }
        return list;
    }

    private void showDeleteDialog() {
        List<AppInfoBean> items = checked();
        // With nothing checked no dialog opens.
        if (items.isEmpty()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clean_confirm, null);
        ((TextView) view.findViewById(R.id.tv_msg)).setText("确定删除这" + items.size() + "个安装包?");
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        BaseCleanPresenter.ClearListener listener = new BaseCleanPresenter.ClearListener() {
            @Override
            public void onConfirm() {
                // The beans leave appInfos before the subscribe call is built. So the
                // filterAppsByInstall argument below, evaluated at that moment, already leaves
                // them out, and the subscriber gets the tab's remaining list.
                mPresenter.appInfos.removeAll(items);
                Observable.create(new AppFileDeleteTask(mPresenter, items))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new InstallPackageSubscriber(mPresenter, mPresenter.filterAppsByInstall(mFilterType)));
            }

            @Override
            public void onCancel() {
            }
        };
        // ConfirmDialogClickListener reports onConfirm and CancelDialogClickListener onCancel, so
        // each goes on the button whose report it makes.
        view.findViewById(R.id.btn_confirm).setOnClickListener(new ConfirmDialogClickListener(null, dialog, listener));
        // Both listeners share the one dialog and ClearListener.
        view.findViewById(R.id.btn_cancel).setOnClickListener(new CancelDialogClickListener(null, dialog, listener));
        dialog.show();
    }

    /** The APKs were parsed: the current tab's list shows. */
    public void updateData(List<AppInfoBean> appInfos) {
        // The argument is not used; the presenter's list is filtered again by the current tab.
        show(mPresenter.filterAppsByInstall(mFilterType));
    }

    /** The checked APKs were deleted: the rest of the tab shows. */
    public void updateDelFileView(List<AppInfoBean> list) {
        // The list given is shown as is and becomes the new mShown.
        show(list);
    }
}
