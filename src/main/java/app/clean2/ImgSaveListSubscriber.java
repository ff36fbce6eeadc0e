/*
 * Reactive Streams subscriber for the saved-image scan. On each value it recomputes group sizes
 * and pushes the presenter's titles to the WXImgSaveListFragment view.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ImgSaveListSubscriber implements Subscriber<String> {

    public final ImgSaveListPresenter presenter;

    public ImgSaveListSubscriber(ImgSaveListPresenter imgSaveListPresenter) {
        this.presenter = imgSaveListPresenter;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Asks for an unbounded number of items, so backpressure never holds the publisher back.
        s.request(Long.MAX_VALUE);

    }

    @Override
    public void onNext(String value) {
        presenter.computeTitleSizes(presenter.titles);
        ((WXImgSaveListFragment) presenter.view).updateImgSaveList(presenter.titles);
    }

    @Override
    public void onError(Throwable ex) {

    }

    @Override
    public void onComplete() {

    }
}
