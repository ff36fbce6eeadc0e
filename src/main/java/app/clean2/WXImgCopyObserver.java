package app.clean2;

import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;

public class WXImgCopyObserver implements ka.n_2 {

    public final WXImgCameraPresenter host;

    public WXImgCopyObserver(WXImgCameraPresenter presenter) {
        this.host = presenter;
    }

    @Override
    public void a(na.b_2 disposable) {
        // Stored so the copy can be disposed later, for example after a copy failure.
        host.disposable = disposable;
    }

    @Override
    public void g() {
        ((WXImgCameraFragment)this.host.view).cancelLoadingDialog();
    }

    /**
     * Errors are dropped, so the loading dialog stays open on failure.
     */
    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void h(Object value) {
        // Each value is the copy progress percent.
        value = (Integer)value;
        ((WXImgCameraFragment)this.host.view).copySuccess((Integer)value);
    }
}
