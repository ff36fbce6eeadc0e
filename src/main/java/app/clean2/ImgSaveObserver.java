/*
 * Observer for the image copy progress stream. On subscribe it stores the disposable on the
 * presenter, where the copy task disposes it when a file fails. Each percentage goes to the host
 * fragment's copySuccess, and completion closes the loading dialog.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ImgSaveObserver  implements  Observer<Integer> {
    public final ImgSaveListPresenter mImgSaveListPresenter;

    public ImgSaveObserver(ImgSaveListPresenter presenter) {
        this.mImgSaveListPresenter = presenter;

    }

    @Override
    public void onSubscribe(Disposable d) {
        this.mImgSaveListPresenter.disposable = d;

    }

    @Override
    public void onNext(Integer integer) {
        ((WXImgSaveListFragment) ImgSaveObserver.this.mImgSaveListPresenter.host).copySuccess(integer);
    }

    /**
     * Errors are ignored, so in this class the dialog is closed only by onComplete.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        ((WXImgSaveListFragment) ImgSaveObserver.this.mImgSaveListPresenter.host).cancelLoadingDialog();
    }
}
