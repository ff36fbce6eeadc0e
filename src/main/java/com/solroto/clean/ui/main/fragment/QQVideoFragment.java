package com.solroto.clean.ui.main.fragment;

import android.widget.TextView;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.tranquility.apparatus.R;

import java.io.File;
import java.util.List;

import di.AppComponent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.clean2.QQVideoObserver;
import app.clean2.QQFolderScanTask;
import app.clean2.QQFileScanner;

/**
 * The second chat app's videos (shortvideo, video, videocache) under its folder, by date, through QQFileScanner (QQFolderScanTask
 * scans the three folders). This tab has no copy or delete chain of its own: the shared ones of
 * MediaListFragment serve.
 */
public class QQVideoFragment extends MediaListFragment<QQFileScanner> {
    public TextView mTxtEmptyTile;

    @Override
    public int getLayoutId() {
        return R.layout.wx_img_camera;
    }

    @Override
    public void inject(AppComponent appComponent) {
        mPresenter = new QQFileScanner();
        mPresenter.titles.addAll(titlesOf(getContext(), R.array.wx_file_titles_video));
    }

    @Override
    public void initView() {
        super.initView();
        Observable.create(new QQFolderScanTask(mPresenter, mPresenter.rootPath + "/shortvideo", mPresenter.rootPath + "/video", mPresenter.rootPath + "/videocache"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QQVideoObserver(mPresenter));
    }

    public void updateImgCamera(List<FileTitleEntity> titles) {
        showList(titles);
    }

    @Override
    protected void computeSizes(List<FileTitleEntity> titles) {
        mPresenter.computeTitleSizes(titles);
    }
}
