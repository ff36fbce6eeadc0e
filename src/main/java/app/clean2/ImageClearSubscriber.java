/*
 * Observer for an image-clear stream that ignores values and errors. On completion it closes the
 * loading dialog on the presenter's view, which must be an ImageActivity or the cast throws.
 */
package app.clean2;

import com.solroto.clean.ui.main.activity.ImageActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class ImageClearSubscriber implements Observer<String> {

    public final BaseCleanPresenter presenter;

    public ImageClearSubscriber(BaseCleanPresenter baseCleanPresenter) {
        this.presenter = baseCleanPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String value) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        ((ImageActivity) presenter.view).cancelLoadingDialog();
    }
}
