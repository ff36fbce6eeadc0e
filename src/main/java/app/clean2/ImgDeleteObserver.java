/*
 * Observer for a delete stream: each emitted value makes the presenter's host
 * WXImgSaveListFragment redraw using the file list given at construction. Subscription, errors and
 * completion are ignored, so an error sends nothing to the view.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ImgDeleteObserver  implements  Observer<String>{
    public final ImgSaveListPresenter model;
    public final List files;

    public ImgDeleteObserver(ImgSaveListPresenter presenter, List files) {
        this.model = presenter;
        this.files = files;

    }

    @Override
    public void onNext(String s) {
        // refresh UI
        ((WXImgSaveListFragment) this.model.host).updateDelFileView(files);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
