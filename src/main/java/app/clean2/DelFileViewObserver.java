/*
 * Observer that gives the fragment the list of deleted files it was built with on each emitted
 * item, whatever the item is; subscribe, error and completion are ignored, so a failed delete
 * leaves the view unchanged.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXImgChatFragment;

import java.util.List;

public class DelFileViewObserver implements io.reactivex.Observer {
    public final ImageCleanPresenter owner;
    /**
     * Captured at construction; the same list reference is passed on every onNext.
     */
    public final List files;

    public DelFileViewObserver(ImageCleanPresenter presenter, List deletedFiles) {
        this.owner = presenter;
        this.files = deletedFiles;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onNext(Object value) {
        ((WXImgChatFragment)owner.view).updateDelFileView(files);
    }
}
