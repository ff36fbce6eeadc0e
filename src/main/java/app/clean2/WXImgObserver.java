package app.clean2;

import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;

/**
 * Turns the end of a WeChat image scan into UI updates: onNext sums each group with
 * computeTitleSizes and passes titles to the WXImgCameraFragment view, while onError and
 * onComplete both close the loading dialog, whatever the outcome.
 */
public class WXImgObserver implements io.reactivex.Observer {
    public final WXFileScanner presenter;

    public WXImgObserver(WXFileScanner presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(Object s) {
        presenter.computeTitleSizes(presenter.titles);
        ((WXImgCameraFragment) presenter.view).updateImgCamera(presenter.titles);
    }

    @Override
    public void onError(Throwable e) {
        ((WXImgCameraFragment) presenter.view).cancelLoadingDialog();
    }

    @Override
    public void onComplete() {
        ((WXImgCameraFragment) presenter.view).cancelLoadingDialog();
    }
}
