package app.clean2;

import com.solroto.clean.ui.main.fragment.QQVideoFragment;

/**
 * After a QQ video scan, computes group sizes and updates the fragment; completion closes the
 * loading dialog.
 */
public class QQVideoObserver implements ka.n_2 {
    public final QQVideoScanner presenter;

    public QQVideoObserver(QQVideoScanner presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(na.b_2 d) {

    }

    @Override
    public void h(Object s) {
        // Totals must be set before the fragment reads titles.
        presenter.computeTitleSizes(presenter.titles);
        ((QQVideoFragment) presenter.view).updateImgCamera(presenter.titles);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void g() {
        ((QQVideoFragment) presenter.view).cancelLoadingDialog();
    }
}
