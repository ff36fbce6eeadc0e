/*
 * Lists scanned audio entries in a multiple-choice list and deletes the checked ones after a
 * confirmation dialog. onCreate starts a MusicScanTask on an io thread, and its result reaches the
 * main thread through a MusicManageSubscriber built on mModel. updateData replaces mShown, saves
 * the paths under key_caches_files_music and redraws. Checked rows are matched to entries by
 * position, so show() always rebuilds the rows from mShown in the same order and clears old
 * checks. A confirmed delete runs a MusicDeleteTask off the main thread, and updateDelFileView
 * drops the deleted beans from mShown and from the model's list.
 */
package com.solroto.clean.ui.main.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solroto.clean.ui.main.bean.MusciInfoBean;
import com.tranquility.apparatus.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.clean.CleanUtils;
import app.clean2.BaseCleanPresenter;
import app.clean2.CacheSizeCalculator;
import app.clean2.CancelDialogClickListener;
import app.clean2.ConfirmDialogClickListener;
import app.clean2.MusicDeleteObserver;
import app.clean2.MusicDeleteTask;
import app.clean2.MusicManageModel;
import app.clean2.MusicManageSubscriber;
import app.clean2.MusicScanTask;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.MvpView;

/** Music manage: the audio files of the MediaStore, longest first; the checked ones are deleted. */
public class CleanMusicManageActivity extends RxAppCompatActivity implements MvpView {
    public MusicManageModel mModel;
    /**
     * Row i of the list is always mShown.get(i), and checked() relies on that to turn checked
     * positions back into beans.
     */
    public final List<MusciInfoBean> mShown = new ArrayList<>();
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_manage);
        ((TextView) findViewById(R.id.tv_title)).setText("音乐管理");
        mListView = findViewById(R.id.list_view);
        // Without multiple choice mode the list keeps no checked positions, and checked() would
        // find nothing to delete.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        findViewById(R.id.tv_delete).setOnClickListener(v -> showDeleteDialog());
        mModel = new MusicManageModel(this);
        mModel.attachView(this);
        // The scan runs on Schedulers.io() so the main thread is not blocked, and delivery
        // switches back to the main thread, where the list views may be touched.
        Observable.create(new MusicScanTask(mModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MusicManageSubscriber(mModel));
    }

    private void show() {
        List<String> rows = new ArrayList<>();
        for (MusciInfoBean bean : mShown) {
            rows.add(bean.name + "  " + bean.time + "  " + CleanUtils.formatSizeWithDecimal(bean.packageSize));
        }
        // Checks are kept by position, so they are cleared before new rows go in. Otherwise, after
        // row 0 is deleted, a stale check at position 1 would mark the file that used to be row 2.
        mListView.clearChoices();
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
    }

    private List<MusciInfoBean> checked() {
        List<MusciInfoBean> list = new ArrayList<>();
        // getCheckedItemPositions can return null, which the loop tolerates. Positions never
        // touched read as false from SparseBooleanArray.get.
        SparseBooleanArray positions = mListView.getCheckedItemPositions();
        for (int i = 0; i < mShown.size(); i++) {
            if (positions != null && positions.get(i)) {
                list.add(mShown.get(i));
            }
        }
        return list;
    }

    private void showDeleteDialog() {
        List<MusciInfoBean> items = checked();
        // With nothing checked no dialog opens.
        if (items.isEmpty()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clean_confirm, null);
        ((TextView) view.findViewById(R.id.tv_msg)).setText("确定删除这" + items.size() + "首音乐?");
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        BaseCleanPresenter.ClearListener listener = new BaseCleanPresenter.ClearListener() {
            @Override
            public void onConfirm() {
                // items was fixed when the dialog opened, so check changes made after that do not
                // alter what gets deleted.
                Observable.create(new MusicDeleteTask(mModel, items))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MusicDeleteObserver(mModel, items));
            }

            @Override
            public void onCancel() {
            }
        };
        // Both buttons share one listener; this screen passes null where ImageActivity passes its
        // presenter.
        view.findViewById(R.id.btn_confirm).setOnClickListener(new ConfirmDialogClickListener(null, dialog, listener));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new CancelDialogClickListener(null, dialog, listener));
        dialog.show();
    }

    public void updateData(List<MusciInfoBean> musicList) {
        mShown.clear();
        mShown.addAll(musicList);
        List<String> paths = new ArrayList<>();
        for (MusciInfoBean bean : musicList) {
            paths.add(bean.path);
        }
        // The paths go under key_caches_files_music through CacheSizeCalculator, the class
        // FileHomeActivity asks for musicCacheSize.
        CacheSizeCalculator.savePaths(this, "key_caches_files_music", paths);
        show();
    }

    /** The given files were deleted: they leave the list. */
    public void updateDelFileView(List files) {
        // removeAll matches by MusciInfoBean.equals and removes every equal entry. Trimming the
        // model's musicList as well keeps it in step with the rows shown.
        mShown.removeAll(files);
        mModel.musicList.removeAll(files);
        show();
    }
}
