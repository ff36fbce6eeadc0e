/*
 * Hands the child list captured at construction to the WXVideoCameraFragment view's
 * updateDelFileView when the stream emits. Errors and completion do nothing.
 */
package app.clean2;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class VideoFileSubscriber implements Observer<String> {

    public final WxCameraScanner presenter;
    public final List<FileChildEntity> data;

    public VideoFileSubscriber(WxCameraScanner wxCameraScanner, List<FileChildEntity> mList) {
        presenter = wxCameraScanner;
        data = mList;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String value) {
        ((WXVideoCameraFragment) presenter.view).updateDelFileView(data);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
