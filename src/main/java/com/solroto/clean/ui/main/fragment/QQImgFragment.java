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

import app.clean2.QQImgObserver;
import app.clean2.QQFolderScanTask;
import app.clean2.QQFileScanner;

/**
 * The second chat app's pictures (chatpic, photo, diskcache) under its folder, by date, through QQFileScanner (QQFolderScanTask
 * scans the three folders). This tab has no copy or delete chain of its own: the shared ones of
 * MediaListFragment serve.
 */
public class QQImgFragment extends MediaListFragment<QQFileScanner> {
    @Override
    public int getLayoutId() {
        return R.layout.wx_img_chat;
    }

    @Override
    public void inject(AppComponent appComponent) {
        mPresenter = new QQFileScanner();
        mPresenter.titles.addAll(titlesOf(getContext(), R.array.wx_file_titles_video));
    }

    @Override
    public void initView() {
        // No binder exists for this tab: its views are looked up here.
        android.view.View root = getView();
        mListView = root.findViewById(R.id.list_view);
        mBtnDel = root.findViewById(R.id.btn_del);
        mLLCheckAll = root.findViewById(R.id.ll_check_all);
        mEmptyView = root.findViewById(R.id.ll_empty_view);
        root.findViewById(R.id.btn_del).setOnClickListener(this::onClickView);
        root.findViewById(R.id.btn_save).setOnClickListener(this::onClickView);
        super.initView();
        Observable.create(new QQFolderScanTask(mPresenter, mPresenter.rootPath + "/chatpic", mPresenter.rootPath + "/photo", mPresenter.rootPath + "/diskcache"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QQImgObserver(mPresenter));
    }

    public void updateImgCamera(List<FileTitleEntity> titles) {
        showList(titles);
    }

    @Override
    protected void computeSizes(List<FileTitleEntity> titles) {
        mPresenter.computeTitleSizes(titles);
    }
}
