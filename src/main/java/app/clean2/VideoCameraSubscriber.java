/*
 * After a camera scan emits, totals each title group's size and passes the scanner's titles to the
 * WXVideoCameraFragment view. Both error and completion close the loading dialog.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class VideoCameraSubscriber implements Observer<String> {

    public final WxCameraScanner presenter;

    public VideoCameraSubscriber(WxCameraScanner wxCameraScanner) {
        this.presenter = wxCameraScanner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String value) {
        // Runs before the view update so each title shows the sum of its children.
        presenter.computeTitleSizes(presenter.titles);
        ((WXVideoCameraFragment) presenter.view).updateImgCamera(presenter.titles);

    }

    @Override
    public void onError(Throwable e) {
        ((WXVideoCameraFragment) presenter.view).cancelLoadingDialog();
    }

    @Override
    public void onComplete() {
        ((WXVideoCameraFragment) presenter.view).cancelLoadingDialog();
    }

}
