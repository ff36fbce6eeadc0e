/*
 * On each value, hands the model's musicList to the CleanMusicManageActivity view. The view must
 * be that activity or the cast throws. The other callbacks do nothing.
 */
package app.clean2;

import com.solroto.clean.ui.main.activity.CleanMusicManageActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class MusicManageSubscriber implements Observer<String> {

    public final MusicManageModel presenter;

    public MusicManageSubscriber(MusicManageModel model) {
        presenter = model;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String value) {
        ((CleanMusicManageActivity) presenter.view).updateData(presenter.musicList);

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
