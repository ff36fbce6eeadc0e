/*
 * Passes each copy-progress percentage to the fragment's copySuccess and closes the fragment's
 * loading dialog on completion; errors are ignored and leave the dialog as it is.
 */
package app.clean.wechat;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

public class CopySubscriber implements io.reactivex.Observer<Integer> {
    public CopySubscriber(WechatFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(Integer s) {
        // copySuccess is called once per progress value, so it runs many times during one copy.
        final WXFileFragment view = (WXFileFragment) presenter.view;
        view.copySuccess(s);
    }


    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        ((WXFileFragment) presenter.view).cancelLoadingDialog();
    }

    public final WechatFragmentPresenter presenter;
}
