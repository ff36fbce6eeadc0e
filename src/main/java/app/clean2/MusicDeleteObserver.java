/*
 * Observer for the music delete stream: each emitted value hands the file list given at
 * construction to the model's host CleanMusicManageActivity to update its view. Subscription,
 * errors and completion are ignored, so an error leaves the view unchanged.
 */
package app.clean2;

import com.solroto.clean.ui.main.activity.CleanMusicManageActivity;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MusicDeleteObserver  implements  Observer<String>{
    public final MusicManageModel model;
    public final List files;

    public MusicDeleteObserver(MusicManageModel musicManageModel, List files) {
        this.model = musicManageModel;
        this.files = files;

    }

    @Override
    public void onNext(String s) {
        ((CleanMusicManageActivity) this.model.host)
                .updateDelFileView(files);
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
