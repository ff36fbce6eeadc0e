package app.clean2;

import com.solroto.clean.ui.main.fragment.QQImgFragment;

/**
 * Turns a QQ scan's signal into UI updates: onNext totals each group with computeTitleSizes and
 * passes titles to the QQImgFragment view, and onComplete closes its loading dialog; the emitted
 * value is unused.
 */
public class QQImgObserver implements io.reactivex.Observer {
    public final QQFileScanner presenter;

    public QQImgObserver(QQFileScanner presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(Object s) {
        presenter.computeTitleSizes(presenter.titles);
        ((QQImgFragment) presenter.view).updateImgCamera(presenter.titles);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        ((QQImgFragment) presenter.view).cancelLoadingDialog();
    }
}
