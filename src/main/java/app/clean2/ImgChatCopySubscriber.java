/*
 * Receives progress percents from the image copy and forwards each one to the WXImgChatFragment
 * view. It closes the loading dialog on completion and ignores errors.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXImgChatFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class ImgChatCopySubscriber implements Observer<Integer> {

    public final ImageCleanPresenter presenter;

    public ImgChatCopySubscriber(ImageCleanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored on the presenter so ImageCopyTask can dispose the stream after a copy failure.
        presenter.disposable = d;
    }

    @Override
    public void onNext(Integer value) {
        ((WXImgChatFragment) presenter.view).copySuccess(value);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        ((WXImgChatFragment) presenter.view).cancelLoadingDialog();
    }
}
