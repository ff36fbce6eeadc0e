/*
 * On each emitted string, runs prepareImgChat on the presenter's imgChatData and then gives that
 * same data to the fragment's updateImgChat. Completion closes the loading dialog, and errors are
 * ignored.
 */
package app.clean.wechat;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

public class ImgChatSubscriber implements io.reactivex.Observer<String> {
    public ImgChatSubscriber(WechatFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(String s) {
        // prepareImgChat runs first, so the fragment receives the data only after prepareImgChat
        // has run on it.
        presenter.prepareImgChat(presenter.imgChatData);
        ((WXFileFragment) presenter.view).updateImgChat(presenter.imgChatData);
    }


    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        final WXFileFragment view = (WXFileFragment) presenter.view;
        view.cancelLoadingDialog();
    }

    public final WechatFragmentPresenter presenter;
}
