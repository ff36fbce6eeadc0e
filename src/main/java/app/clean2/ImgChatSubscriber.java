/*
 * Handles the end of an image-chat scan. On the value it totals group sizes and passes the
 * presenter's titles to the WXImgChatFragment view. On completion it closes the loading dialog.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXImgChatFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class ImgChatSubscriber implements Observer<String> {

    public final ImageCleanPresenter imageCleanPresenter;

    public ImgChatSubscriber(ImageCleanPresenter imageCleanPresenter) {
        this.imageCleanPresenter = imageCleanPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {


    }

    @Override
    public void onNext(String value) {
        // Runs before the view update because scanning fills the lists without setting each
        // title's size.
        imageCleanPresenter.computeTitleSizes(imageCleanPresenter.titles);
        ((WXImgChatFragment) imageCleanPresenter.view).updateImgChat(imageCleanPresenter.titles);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        ((WXImgChatFragment) imageCleanPresenter.view).cancelLoadingDialog();
    }
}
