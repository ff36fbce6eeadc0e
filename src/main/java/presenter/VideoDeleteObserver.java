/*
 * Observer of the saved-video delete task that tells the saved-video tab which files went; only
 * onNext acts, and subscription, errors and completion do nothing.
 */
package presenter;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

import java.util.List;

import app.clean2.VideoSavePresenter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * After the saved-video delete task emits, hands the deleted list to the saved-video tab.
 */
public class VideoDeleteObserver implements Observer<String> {
    public final VideoSavePresenter presenter;
    public final List<FileChildEntity> files;

    public VideoDeleteObserver(VideoSavePresenter presenter, List<FileChildEntity> files) {
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Runs on each emission; presenter.host must be a WXVideoSaveListFragment or the cast throws
     * ClassCastException.
     */
    @Override
    public void onNext(String s) {
        ((WXVideoSaveListFragment) presenter.host).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
