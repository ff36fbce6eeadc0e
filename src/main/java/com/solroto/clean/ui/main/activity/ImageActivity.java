/*
 * Lists photos with their path and size in a multiple-choice list and deletes the checked ones
 * after confirmation. The photo query runs on an io thread, and its list replaces mShown on the
 * main thread. show() rebuilds the rows in mShown order and clears checks; checked() maps checked
 * positions back to entries. A confirmed delete shows a loading dialog and runs a
 * MediaImageDeleteTask off the main thread, with the result going to DeleteImagesConsumer.
 * deleteSuccess drops the deleted entries, and cancelLoadingDialog closes the dialog.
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

import com.solroto.clean.ui.main.bean.FileEntity;
import com.solroto.clean.ui.main.fragment.dialog.CleanFileLoadingDialogFragment;
import com.tranquility.apparatus.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.clean.CleanUtils;
import app.clean2.BaseCleanPresenter;
import app.clean2.CancelDialogClickListener;
import app.clean2.ConfirmDialogClickListener;
import app.clean2.DeleteImagesConsumer;
import app.clean2.MediaImageDeleteTask;
import app.clean2.PhotoQuerySource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.MvpView;

/** Photo manage: the photos of the MediaStore; the checked ones are deleted (row and file). */
public class ImageActivity extends RxAppCompatActivity implements MvpView {
    public BaseCleanPresenter mPresenter;
    public final List<FileEntity> mShown = new ArrayList<>();
    private ListView mListView;
    /**
     * A new loading dialog is created on each confirm, and this field keeps the latest one for
     * cancelLoadingDialog.
     */
    private CleanFileLoadingDialogFragment mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_manage);
        ((TextView) findViewById(R.id.tv_title)).setText("图片管理");
        mListView = findViewById(R.id.list_view);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        findViewById(R.id.tv_delete).setOnClickListener(v -> showDeleteDialog());
        mPresenter = new BaseCleanPresenter(this);
        mPresenter.attachView(this);
        Observable.create(new PhotoQuerySource(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(photos -> {
                    // The whole list is replaced, not merged, so row positions match the new query
                    // result.
                    mShown.clear();
                    mShown.addAll(photos);
                    show();
                });
    }

    private void show() {
        List<String> rows = new ArrayList<>();
        for (FileEntity photo : mShown) {
            // photo.size holds the byte count as text. Long.parseLong needs plain decimal digits,
            // such as "2048", and throws NumberFormatException otherwise.
            rows.add(photo.path + "  " + CleanUtils.formatSizeWithDecimal(Long.parseLong(photo.size)));
        }
        // Checks are kept by position, so they are cleared before the new rows; otherwise a check
        // would land on a different photo after a deletion shifts the rows.
        mListView.clearChoices();
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
    }

    private List<FileEntity> checked() {
        List<FileEntity> list = new ArrayList<>();
        // A null result or an untouched position counts as not checked.
        SparseBooleanArray positions = mListView.getCheckedItemPositions();
        for (int i = 0; i < mShown.size(); i++) {
            if (positions != null && positions.get(i)) {
                list.add(mShown.get(i));
            }
        }
        return list;
    }

    private void showDeleteDialog() {
        List<FileEntity> items = checked();
        // With nothing checked no dialog opens.
        if (items.isEmpty()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clean_confirm, null);
        ((TextView) view.findViewById(R.id.tv_msg)).setText("确定删除这" + items.size() + "张图片?");
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        BaseCleanPresenter.ClearListener listener = new BaseCleanPresenter.ClearListener() {
            @Override
            public void onConfirm() {
                // The loading dialog goes up before the delete starts and stays until
                // cancelLoadingDialog is called.
                mLoading = CleanFileLoadingDialogFragment.newInstance();
                mLoading.show(getSupportFragmentManager(), "");
                // items was captured when the dialog opened, so the deleted set is the one whose
                // count was shown in the message.
                Observable.create(new MediaImageDeleteTask(mPresenter, items))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeleteImagesConsumer(mPresenter, items));
            }

            @Override
            public void onCancel() {
            }
        };
        // Unlike the music screen, these listeners receive the presenter rather than null.
        view.findViewById(R.id.btn_confirm).setOnClickListener(new ConfirmDialogClickListener(mPresenter, dialog, listener));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new CancelDialogClickListener(mPresenter, dialog, listener));
        dialog.show();
    }

    public void cancelLoadingDialog() {
        if (mLoading != null && mLoading.isAdded()) {
            mLoading.dismissAllowingStateLoss();
        }
    }

    /** The given photos were deleted: they leave the list. */
    public void deleteSuccess(List paths) {
        // Entries of mShown equal to any element of the given list are removed, using
        // FileEntity.equals.
        mShown.removeAll(paths);
        show();
    }
}
