package app.clean2;

import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;

import java.util.List;

/**
 * On each onNext, passes the file list given at construction to the WXImgCameraFragment view's
 * updateDelFileView, ignoring the emitted value, so the caller decides which files the view shows;
 * the other callbacks do nothing.
 */
public class WXDeleteObserver implements io.reactivex.Observer {
    public final WXFileScanner presenter;
    public final List files;

    public WXDeleteObserver(WXFileScanner presenter, List files) {
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(Object childs) {
        ((WXImgCameraFragment) presenter.view).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
