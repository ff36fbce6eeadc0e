/*
 * Sets up the camera-pictures tab. inject builds the presenter and gives it the video title
 * groups. initView scans the presenter's WeiXin folder on an IO thread and passes the results to
 * WXImgObserver on the main thread, and updateImgCamera hands grouped titles to showList. Copy and
 * delete each run one presenter-specific task off the main thread and report back on it; copy
 * progress is kept in the presenter's totalSize and copiedSize fields.
 */
package com.solroto.clean.ui.main.fragment;

import android.widget.LinearLayout;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.tranquility.apparatus.R;

import java.io.File;
import java.util.List;

import di.AppComponent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.clean2.CopyFilesSubscriber;
import app.clean2.DeleteFilesSubscriber;
import app.clean2.DirectoryScanTask;
import app.clean2.WXDeleteObserver;
import app.clean2.WXImgCameraPresenter;
import app.clean2.WXImgCopyObserver;
import app.clean2.WXImgObserver;

/**
 * Camera-pictures tab: the chat app camera's pictures under its WeiXin folder, by date.
 */
public class WXImgCameraFragment extends MediaListFragment<WXImgCameraPresenter> {
    /**
     * Returned to the base class through emptyView.
     */
    public LinearLayout mLLEmptyView;

    @Override
    public int getLayoutId() {
        return R.layout.wx_img_camera;
    }

    @Override
    protected LinearLayout emptyView() {
        return mLLEmptyView;
    }

    @Override
    public void inject(AppComponent appComponent) {
        // initView reads mPresenter.rootPath, so this must have run before initView or that call
        // fails on a null presenter.
        mPresenter = new WXImgCameraPresenter();
        mPresenter.titles.addAll(titlesOf(getContext(), R.array.wx_file_titles_video));
    }

    @Override
    public void initView() {
        super.initView();
        // subscribeOn(io) keeps the folder walk off the main thread, and observeOn(mainThread)
        // delivers results to WXImgObserver on the thread that may touch views.
        Observable.create(new DirectoryScanTask(mPresenter, mPresenter.rootPath + "/WeiXin"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WXImgObserver(mPresenter));
    }

    public void updateImgCamera(List<FileTitleEntity> titles) {
        showList(titles);
    }

    @Override
    protected void computeSizes(List<FileTitleEntity> titles) {
        mPresenter.computeTitleSizes(titles);
    }

    @Override
    protected void startCopy(List<File> files, String dir, int total) {
        // Both counters are reset before each copy so progress starts at 0 of total; without
        // resetting copiedSize, a second copy would keep counting from where the first one ended.
        mPresenter.totalSize = total;
        mPresenter.copiedSize = 0;
        Observable.create(new CopyFilesSubscriber(mPresenter, files, dir))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WXImgCopyObserver(mPresenter));
    }

    @Override
    protected void startDelete(List<FileChildEntity> files) {
        // The same selection list goes to the delete task and to WXDeleteObserver, so both work on
        // one set of entries.
        Observable.create(new DeleteFilesSubscriber(mPresenter, files))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WXDeleteObserver(mPresenter, files));
    }
}
