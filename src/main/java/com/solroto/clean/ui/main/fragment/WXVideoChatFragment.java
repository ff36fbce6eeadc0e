/*
 * Sets up the chat-videos tab around WeChatScanner, using the chat title groups. VideoFileScanner
 * scans on an IO thread. When it emits on the main thread, sizes are computed on the presenter's
 * titles and the list is shown; the emitted value itself is ignored. Copy runs FileCopyTask, which
 * reports to CopyObserver. startDelete is left to MediaListFragment.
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

import app.clean2.CopyObserver;
import app.clean2.FileCopyTask;
import app.clean2.VideoFileScanner;
import app.clean2.WeChatScanner;

/**
 * Chat-videos tab: the video folders of the chat app's account folders (covers in the first
 * group, *.mp4 by date in the others), through WeChatScanner and VideoFileScanner.
 */
public class WXVideoChatFragment extends MediaListFragment<WeChatScanner> {
    public LinearLayout mLLEmptyView;

    @Override
    public int getLayoutId() {
        return R.layout.wx_img_chat;
    }

    @Override
    protected LinearLayout emptyView() {
        return mLLEmptyView;
    }

    @Override
    public void inject(AppComponent appComponent) {
        mPresenter = new WeChatScanner();
        mPresenter.titles.addAll(titlesOf(getContext(), R.array.wx_file_titles_chat));
    }

    @Override
    public void initView() {
        super.initView();
        // The local pins the presenter that the main-thread callback works on.
        final WeChatScanner presenter = mPresenter;
        Observable.create(new VideoFileScanner(presenter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // Sizes are computed before showList so the list is drawn with current group
                    // totals.
                    presenter.computeSizes(presenter.titles);
                    showList(presenter.titles);
                });
    }

    @Override
    protected void computeSizes(List<FileTitleEntity> titles) {
        // This presenter's method is computeSizes, where the other tabs call computeTitleSizes.
        mPresenter.computeSizes(titles);
    }

    @Override
    protected void startCopy(List<File> files, String dir, int total) {
        // The copied-byte count is reset so progress for this run starts at 0 against the new
        // total.
        mPresenter.totalBytes = total;
        mPresenter.copiedBytes = 0;
        Observable.create(new FileCopyTask(mPresenter, files, dir))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CopyObserver(mPresenter));
    }

}
