package app.clean2;

import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;

/**
 * After a WeChat image scan, computes group sizes and updates the fragment; completion closes the
 * loading dialog.
 */
public class WXImgObserver implements ka.n_2 {
    public final WXFileScanner presenter;

    public WXImgObserver(WXFileScanner presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(na.b_2 d) {
    }

    @Override
    public void h(Object s) {
        // Totals are refreshed before the fragment redraws.
        presenter.computeTitleSizes(presenter.titles);
        ((WXImgCameraFragment) presenter.view).updateImgCamera(presenter.titles);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void g() {
        ((WXImgCameraFragment) presenter.view).cancelLoadingDialog();
    }
}
