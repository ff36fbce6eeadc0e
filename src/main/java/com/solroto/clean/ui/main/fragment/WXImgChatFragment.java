/*
 * Sets up the chat-pictures tab around ImageCleanPresenter, using the chat title groups. initView
 * runs presenter.scanFiles on an IO thread and then signals ImgChatSubscriber on the main thread;
 * the scan results stay on the presenter and are not in the emitted value. Copy resets the
 * presenter's byte counters and runs ImageCopyTask. Delete runs ChildFileDeleteTask, and
 * DelFileViewObserver is given the same selection.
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

import app.clean2.ChildFileDeleteTask;
import app.clean2.DelFileViewObserver;
import app.clean2.ImageCleanPresenter;
import app.clean2.ImageCopyTask;
import app.clean2.ImgChatCopySubscriber;
import app.clean2.ImgChatSubscriber;

/**
 * Chat-pictures tab: the chat app's pictures under its folder (thumbnails th_* in the first group,
 * *.jpg / *.png by date in the others), through ImageCleanPresenter.
 */
public class WXImgChatFragment extends MediaListFragment<ImageCleanPresenter> {
    @Override
    public int getLayoutId() {
        return R.layout.wx_img_chat;
    }

    @Override
    public void inject(AppComponent appComponent) {
        mPresenter = new ImageCleanPresenter();
        mPresenter.titles.addAll(titlesOf(getContext(), R.array.wx_file_titles_chat));
    }

    @Override
    public void initView() {
        super.initView();
        // A final local lets the lambda capture this exact presenter instead of reading the
        // mPresenter field again when the task later runs on the IO thread.
        final ImageCleanPresenter presenter = mPresenter;
        // The cast gives the lambda its target type and fixes the emitted type as String. If
        // scanFiles throws, Observable.create catches the exception and routes it to the
        // subscriber's onError.
        Observable.create((io.reactivex.ObservableOnSubscribe<String>) emitter -> {
                    presenter.scanFiles(presenter.rootDir);
                    // The value only signals that the scan has finished; ImgChatSubscriber already
                    // holds the presenter that scanFiles filled.
                    emitter.onNext("");
                    // One value is followed by completion, so the subscriber gets exactly one
                    // callback per scan.
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImgChatSubscriber(presenter));
    }

    public void updateImgChat(List<FileTitleEntity> titles) {
        showList(titles);
    }

    @Override
    protected void computeSizes(List<FileTitleEntity> titles) {
        mPresenter.computeTitleSizes(titles);
    }

    @Override
    protected void startCopy(List<File> files, String dir, int total) {
        // Byte counters are reset before every copy so each run's progress is measured from 0
        // against its own total.
        mPresenter.totalBytes = total;
        mPresenter.copiedBytes = 0;
        Observable.create(new ImageCopyTask(mPresenter, files, dir))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImgChatCopySubscriber(mPresenter));
    }

    @Override
    protected void startDelete(List<FileChildEntity> files) {
        // ChildFileDeleteTask and DelFileViewObserver share the same list, so the observer handles
        // exactly the entries that were handed to the task.
        Observable.create(new ChildFileDeleteTask(mPresenter, files))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DelFileViewObserver(mPresenter, files));
    }
}
