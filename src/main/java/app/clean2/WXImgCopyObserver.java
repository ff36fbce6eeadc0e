package app.clean2;

import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;

public class WXImgCopyObserver implements io.reactivex.Observer {

    public final WXImgCameraPresenter host;

    public WXImgCopyObserver(WXImgCameraPresenter presenter) {
        this.host = presenter;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // Stored so the copy can be disposed later, for example after a copy failure.
        host.disposable = disposable;
    }

    @Override
    public void onComplete() {
        ((WXImgCameraFragment)this.host.view).cancelLoadingDialog();
    }

    /**
     * The task reports a file that fails to copy itself; any error closes the dialog as
     * completion does.
     */
    @Override
    public void onError(Throwable error) {
        ((WXImgCameraFragment)this.host.view).cancelLoadingDialog();
    }

    @Override
    public void onNext(Object value) {
        // Each value is the copy progress percent.
        ((WXImgCameraFragment)this.host.view).copySuccess((Integer)value);
    }
}
