/*
 * Forwards copy progress values to the WXVideoCameraFragment view. It closes the view's loading
 * dialog when the stream ends, either by completion or by error.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class VideoCameraCopySubscriber implements Observer<Integer> {

    public final WxCameraScanner presenter;

    public VideoCameraCopySubscriber(WxCameraScanner wxCameraScanner) {
        presenter = wxCameraScanner;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept on the scanner so the stream can be disposed from outside this observer.
        presenter.disposable = d;
    }

    @Override
    public void onNext(Integer value) {
        ((WXVideoCameraFragment) presenter.view).copySuccess(value);

    }

    @Override
    public void onError(Throwable e) {
        // The task reports a file that fails to copy itself; any error closes the dialog as
        // completion does.
        ((WXVideoCameraFragment) presenter.view).cancelLoadingDialog();
    }

    @Override
    public void onComplete() {
        ((WXVideoCameraFragment) presenter.view).cancelLoadingDialog();
    }

}
