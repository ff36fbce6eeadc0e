/*
 * Pages through the shared CleanUtils.previewItems list one picture at a time, starting at the
 * index given in the intent extra. The list is shared with the calling tab and changed in place,
 * so every handler re-reads it instead of keeping a copy. show() is the single place that redraws,
 * and it tolerates an index past the end. The check box writes isSelect on the current entry, and
 * a confirmed delete runs a MediaImageDeleteTask whose result goes to PreviewDeleteConsumer.
 * deleteSuccess pulls the index back after a removal, and RESULT_OK is set up front so the tab
 * receives it however the screen closes.
 */
package com.solroto.clean.ui.main.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import android.app.AlertDialog;
import android.view.LayoutInflater;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import com.solroto.clean.ui.main.bean.FileEntity;
import com.solroto.clean.ui.main.fragment.dialog.CleanFileLoadingDialogFragment;
import com.tranquility.apparatus.R;

import java.util.Collections;
import java.util.List;

import app.clean.CleanUtils;
import app.clean2.DialogCancelClickListener;
import app.clean2.ImageDeleteClickListener;
import app.clean2.LoadingBaseModel;
import app.clean2.MediaImageDeleteTask;
import app.clean2.PreviewDeleteConsumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.MvpView;

/**
 * Full-size preview of a media tab's files. The tab puts its files in CleanUtils.previewItems and the
 * shown one's index in the extra preview_image_position; the check box sets that file's
 * selection, a tap on the picture shows the next one. The tab reads CleanUtils.previewItems back when
 * this screen finishes.
 */
public class PreviewImageActivity extends RxAppCompatActivity implements MvpView {
    public LoadingBaseModel mModel;
    private ImageView mImage;
    private TextView mIndex;
    private CheckBox mCheck;
    /**
     * This is an index into previewItems. It can reach or pass the list's size once the list is
     * empty or has shrunk, so every reader checks it first.
     */
    private int mPosition;
    private CleanFileLoadingDialogFragment mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        mImage = findViewById(R.id.iv_preview);
        mIndex = findViewById(R.id.tv_index);
        mCheck = findViewById(R.id.cb_select);
        // Without the extra the preview starts at the first file.
        mPosition = getIntent().getIntExtra("preview_image_position", 0);
        mCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FileEntity> items = CleanUtils.previewItems;
                // The bound check covers a list that shrank after a delete.
                if (mPosition < items.size()) {
                    items.get(mPosition).isSelect = mCheck.isChecked();
                }
            }
        });
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CleanUtils.previewItems.isEmpty()) {
                    // The index wraps around: with 3 files, index 2 goes to 0. The empty check
                    // above avoids a modulo by zero, which would throw ArithmeticException.
                    mPosition = (mPosition + 1) % CleanUtils.previewItems.size();
                    show();
                }
            }
        });
        mModel = new LoadingBaseModel(this);
        mModel.attachView(this);
        findViewById(R.id.tv_delete).setOnClickListener(v -> showDeleteDialog());
        // The result is set before any action, so a plain back press also hands RESULT_OK to the
        // tab.
        setResult(Activity.RESULT_OK);
        show();
    }

    /** Confirmed, the shown file is deleted (MediaStore row and file) and leaves the list. */
    private void showDeleteDialog() {
        // With no current file there is nothing to delete.
        if (mPosition >= CleanUtils.previewItems.size()) {
            return;
        }
        // A one-element list holds the entry shown when the dialog opened, even if the index moves
        // afterwards.
        List<FileEntity> items = Collections.singletonList(CleanUtils.previewItems.get(mPosition));
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clean_confirm, null);
        ((TextView) view.findViewById(R.id.tv_msg)).setText("确定删除这个文件?");
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        LoadingBaseModel.Callback callback = new LoadingBaseModel.Callback() {
            @Override
            public void onConfirm() {
                mLoading = CleanFileLoadingDialogFragment.newInstance();
                mLoading.show(getSupportFragmentManager(), "");
                // This task receives null where ImageActivity passes its presenter.
                Observable.create(new MediaImageDeleteTask(null, items))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PreviewDeleteConsumer(mModel, items));
            }

            @Override
            public void onCancel() {
            }
        };
        view.findViewById(R.id.btn_confirm).setOnClickListener(new ImageDeleteClickListener(mModel, dialog, callback));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new DialogCancelClickListener(mModel, dialog, callback));
        dialog.show();
    }

    private void show() {
        List<FileEntity> items = CleanUtils.previewItems;
        // An empty or exhausted list shows 0/0 and clears the picture and the check.
        if (mPosition >= items.size()) {
            mIndex.setText("0/0");
            mImage.setImageDrawable(null);
            mCheck.setChecked(false);
            return;
        }
        FileEntity item = items.get(mPosition);
        // The position is shown one-based, so index 0 of 5 reads 1/5.
        mIndex.setText((mPosition + 1) + "/" + items.size());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 decodes at half width and half height, a quarter of the pixels; for
        // example, 4000x3000 becomes 2000x1500. If the file cannot be decoded, decodeFile returns
        // null and the image is cleared.
        options.inSampleSize = 2;
        mImage.setImageBitmap(BitmapFactory.decodeFile(item.path, options));
        mCheck.setChecked(item.isSelect);
    }

    /** Closes the loading dialog when it is showing. */
    public void cancelLoadingDialog() {
        if (mLoading != null && mLoading.isAdded()) {
            mLoading.dismissAllowingStateLoss();
        }
    }

    /** The given files were deleted: they leave the list handed back to the tab. */
    public void deleteSuccess(List<FileEntity> deleted) {
        // Entries are matched by FileEntity.equals, and the list the tab reads back is changed in
        // place.
        CleanUtils.previewItems.removeAll(deleted);
        if (mPosition >= CleanUtils.previewItems.size()) {
            // For example, with 3 files at index 2, deleting one leaves 2 files and moves the
            // index to 1. Deleting the last file leaves index 0, so show() displays 0/0.
            mPosition = Math.max(0, CleanUtils.previewItems.size() - 1);
        }
        show();
    }
}
