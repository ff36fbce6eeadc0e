/*
 * Lists the chat app's received files in a media-list tab and hands each job to the shared
 * WechatFragmentPresenter. Each job is an Observable built from a presenter task that runs on the
 * io scheduler and delivers to a subscriber on the main thread. The jobs are the config save when
 * the view is set up, the copy, and the delete. initView and the start methods all read
 * mPresenter, which only inject assigns, so inject has to run before them.
 */
package com.solroto.clean.tool.wechat.fragment;

import android.view.View;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.solroto.clean.ui.main.fragment.MediaListFragment;
import com.tranquility.apparatus.R;

import java.io.File;
import java.util.List;

import app.clean.wechat.ConfigSaveTask;
import app.clean.wechat.CopyFilesTask;
import app.clean.wechat.CopySubscriber;
import app.clean.wechat.DelFileSubscriber;
import app.clean.wechat.DeleteFilesTask;
import app.clean.wechat.ImgChatSubscriber;
import app.clean.wechat.WechatFragmentPresenter;
import di.AppComponent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Chat file tab: saves the config, lists the chat app's received files by date, copies the chosen
 * ones to the gallery folder (progress as a share of the total) and deletes them.
 */
public class WXFileFragment extends MediaListFragment<WechatFragmentPresenter> {
    @Override
    public int getLayoutId() {
        return R.layout.wx_img_chat;
    }

    @Override
    public void inject(AppComponent appComponent) {
        // A new presenter is made on each inject; its imgChatData starts with the entries titlesOf
        // builds from the wx_file_titles_video array.
        mPresenter = new WechatFragmentPresenter();
        mPresenter.imgChatData.addAll(titlesOf(getContext(), R.array.wx_file_titles_video));
    }

    @Override
    public void initView() {
        View root = getView();
        // The inherited view fields are set here so they are already in place when
        // super.initView() runs below.
        mListView = root.findViewById(R.id.list_view);
        mBtnDel = root.findViewById(R.id.btn_del);
        mLLCheckAll = root.findViewById(R.id.ll_check_all);
        mEmptyView = root.findViewById(R.id.ll_empty_view);
        mBtnDel.setOnClickListener(this::onClickView);
        root.findViewById(R.id.btn_save).setOnClickListener(this::onClickView);
        super.initView();
        // ConfigSaveTask runs off the main thread and ImgChatSubscriber receives its result on the
        // main thread.
        Observable.create(new ConfigSaveTask(mPresenter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImgChatSubscriber(mPresenter));
    }

    /**
     * The presenter's list result goes straight to the base showList.
     */
    public void updateImgChat(List<FileTitleEntity> data) {
        showList(data);
    }

    @Override
    protected void computeSizes(List<FileTitleEntity> titles) {
        mPresenter.computeTitleSizes(titles);
    }

    @Override
    protected void startCopy(List<File> files, String dir, int total) {
        // The total and the running counter are reset before every copy, so a second copy's
        // progress starts again from zero rather than from the last copy's count.
        mPresenter.totalBytes = total;
        mPresenter.copiedBytes = 0;
        Observable.create(new CopyFilesTask(mPresenter, files, dir))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CopySubscriber(mPresenter));
    }

    @Override
    protected void startDelete(List<FileChildEntity> files) {
        // The subscriber gets the same list the task deletes.
        Observable.create(new DeleteFilesTask(mPresenter, files))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DelFileSubscriber(mPresenter, files));
    }
}
