/*
 * Sets up the saved-pictures tab around ImgSaveListPresenter, using the video title groups. Unlike
 * the other tabs, its scan is a Flowable: ScanDirTask walks the WeiXin folder on an IO thread, and
 * ImgSaveListSubscriber receives the results on the main thread. updateImgSaveList shows grouped
 * titles. Copy runs ImgCopyTask, which reports to ImgSaveObserver. Delete runs VideoDeleteTask,
 * which reports to ImgDeleteObserver.
 */
package com.solroto.clean.ui.main.fragment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.tranquility.apparatus.R;

import java.io.File;
import java.util.List;

import di.AppComponent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import app.clean2.ImgCopyTask;
import app.clean2.ImgDeleteObserver;
import app.clean2.ImgSaveListPresenter;
import app.clean2.ImgSaveListSubscriber;
import app.clean2.ImgSaveObserver;
import app.clean2.ScanDirTask;
import app.clean2.VideoDeleteTask;

/**
 * Saved-pictures tab: the pictures saved from the chat app into its WeiXin folder, by date.
 */
public class WXImgSaveListFragment extends MediaListFragment<ImgSaveListPresenter> {
    @Override
    public int getLayoutId() {
        return R.layout.wx_img_save_list;
    }

    @Override
    public void inject(AppComponent appComponent) {
        mPresenter = new ImgSaveListPresenter();
        mPresenter.titles.addAll(titlesOf(getContext(), R.array.wx_file_titles_video));
    }

    @Override
    public void initView() {
        super.initView();
        // With BackpressureStrategy.BUFFER, items emitted faster than the main thread consumes
        // them are queued without a bound. None are dropped, but memory grows with the backlog.
        Flowable.create(new ScanDirTask(mPresenter, mPresenter.rootPath + "/WeiXin"), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImgSaveListSubscriber(mPresenter));
    }

    public void updateImgSaveList(List<FileTitleEntity> titles) {
        showList(titles);
    }

    @Override
    protected void computeSizes(List<FileTitleEntity> titles) {
        mPresenter.computeTitleSizes(titles);
    }

    @Override
    protected void startCopy(List<File> files, String dir, int total) {
        // The presenter's counters are reset first so each copy counts its own bytes from 0 up to
        // total.
        mPresenter.totalBytes = total;
        mPresenter.copiedBytes = 0;
        Observable.create(new ImgCopyTask(mPresenter, files, dir))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImgSaveObserver(mPresenter));
    }

    @Override
    protected void startDelete(List<FileChildEntity> files) {
        // The task and ImgDeleteObserver receive the same selection list.
        Observable.create(new VideoDeleteTask(mPresenter, files))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImgDeleteObserver(mPresenter, files));
    }
}
