package app.clean2;

import com.solroto.clean.ui.main.fragment.QQVideoFragment;

/**
 * Turns a QQ scan's signal into UI updates for a QQVideoFragment view: onNext sums group sizes
 * with computeTitleSizes and passes titles to updateImgCamera, and onComplete dismisses the
 * loading dialog.
 */
public class QQVideoObserver implements io.reactivex.Observer {
    public final QQFileScanner presenter;

    public QQVideoObserver(QQFileScanner presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(Object s) {
        presenter.computeTitleSizes(presenter.titles);
        ((QQVideoFragment) presenter.view).updateImgCamera(presenter.titles);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        ((QQVideoFragment) presenter.view).cancelLoadingDialog();
    }
}
