/*
 * Shows scanned video entries as plain rows with no selection, with a loading dialog up while the
 * scan runs. onCreate shows the dialog, then runs a VideoScanTask on an io thread and hands its
 * result to a VideoManageObserver on the main thread. updateData rebuilds mShown, saves the paths
 * under key_caches_files_video and sets a new adapter. cancelLoadingDialog closes the dialog.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solroto.clean.ui.main.bean.MusciInfoBean;
import com.solroto.clean.ui.main.fragment.dialog.CleanFileLoadingDialogFragment;
import com.tranquility.apparatus.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.clean.CleanUtils;
import app.clean2.CacheSizeCalculator;
import app.clean2.VideoManageModel;
import app.clean2.VideoManageObserver;
import app.clean2.VideoScanTask;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.MvpView;

/** Video manage: the videos of the MediaStore, longest first, while loading a working dialog. */
public class CleanVideoManageActivity extends RxAppCompatActivity implements MvpView {
    public VideoManageModel mModel;
    public final List<MusciInfoBean> mShown = new ArrayList<>();
    private CleanFileLoadingDialogFragment mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_list);
        ((TextView) findViewById(R.id.tv_title)).setText("视频管理");
        mModel = new VideoManageModel(this);
        mModel.attachView(this);
        mLoading = CleanFileLoadingDialogFragment.newInstance();
        // The dialog is shown before the scan starts so it covers the whole wait; it is shown with
        // an empty tag.
        mLoading.show(getSupportFragmentManager(), "");
        Observable.create(new VideoScanTask(mModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoManageObserver(mModel));
    }

    public void updateData(List<MusciInfoBean> videoList) {
        mShown.clear();
        // addAll copies the references into mShown, so clearing or reusing the caller's list
        // afterwards does not change what is kept here.
        mShown.addAll(videoList);
        List<String> rows = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (MusciInfoBean bean : mShown) {
            rows.add(bean.name + "  " + bean.time + "  " + CleanUtils.formatSizeWithDecimal(bean.packageSize));
            paths.add(bean.path);
        }
        // These paths are saved under key_caches_files_video, the video counterpart of the music
        // screen's key.
        CacheSizeCalculator.savePaths(this, "key_caches_files_video", paths);
        ((ListView) findViewById(R.id.list_view)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    public void cancelLoadingDialog() {
        // isAdded skips a dialog that was never shown or is already gone. dismissAllowingStateLoss
        // avoids the IllegalStateException a plain dismiss throws after the activity has saved its
        // state, for example when the result arrives while the screen is in the background.
        if (mLoading != null && mLoading.isAdded()) {
            mLoading.dismissAllowingStateLoss();
        }
    }
}
