package com.solroto.clean.ui.main.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.ui.main.bean.FileEntity;
import com.solroto.clean.ui.main.fragment.dialog.CleanFileLoadingDialogFragment;
import com.tranquility.apparatus.R;

import java.util.List;

import app.clean.AppUtils2;

/**
 * Full-size preview of a media tab's files. The tab puts its files in AppUtils2.items and the
 * shown one's index in the extra preview_image_position; the check box sets that file's
 * selection, a tap on the picture shows the next one. The tab reads AppUtils2.items back when
 * this screen finishes.
 */
public class PreviewImageActivity extends AppCompatActivity {
    private ImageView mImage;
    private TextView mIndex;
    private CheckBox mCheck;
    private int mPosition;
    private CleanFileLoadingDialogFragment mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        mImage = findViewById(R.id.iv_preview);
        mIndex = findViewById(R.id.tv_index);
        mCheck = findViewById(R.id.cb_select);
        mPosition = getIntent().getIntExtra("preview_image_position", 0);
        mCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FileEntity> items = AppUtils2.items;
                if (mPosition < items.size()) {
                    items.get(mPosition).isSelect = mCheck.isChecked();
                }
            }
        });
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils2.items.isEmpty()) {
                    mPosition = (mPosition + 1) % AppUtils2.items.size();
                    show();
                }
            }
        });
        setResult(Activity.RESULT_OK);
        show();
    }

    private void show() {
        List<FileEntity> items = AppUtils2.items;
        if (mPosition >= items.size()) {
            mIndex.setText("0/0");
            mImage.setImageDrawable(null);
            mCheck.setChecked(false);
            return;
        }
        FileEntity item = items.get(mPosition);
        mIndex.setText((mPosition + 1) + "/" + items.size());
        BitmapFactory.Options options = new BitmapFactory.Options();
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
        AppUtils2.items.removeAll(deleted);
        if (mPosition >= AppUtils2.items.size()) {
            mPosition = Math.max(0, AppUtils2.items.size() - 1);
        }
        show();
    }
}
