/*
 * On each emitted string, hands the list given at construction to the fragment's
 * updateDelFileView; completion and errors do nothing. If this is the same list DeleteFilesTask
 * was given, it already lacks the entries whose files survived deletion, because that task edits
 * the list in place.
 */
package app.clean.wechat;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;
import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.util.List;

public class DelFileSubscriber implements io.reactivex.Observer<String> {
    public DelFileSubscriber(WechatFragmentPresenter presenter, List<FileChildEntity> selectedFiles) {
        this.presenter = presenter;
        this.files = selectedFiles;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(String s) {
        final WXFileFragment view = (WXFileFragment) presenter.view;
        view.updateDelFileView(files);
    }


    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    public final WechatFragmentPresenter presenter;
    public final List<FileChildEntity> files;
}
