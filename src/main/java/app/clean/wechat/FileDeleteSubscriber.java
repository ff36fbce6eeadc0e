/*
 * Waits for the deletion stream to complete, then closes the activity's loading dialog and calls
 * deleteSuccess. Emitted strings are ignored, and onError is empty, so an error does nothing.
 */
package app.clean.wechat;

import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;

public class FileDeleteSubscriber implements io.reactivex.Observer<String> {
    public FileDeleteSubscriber(WechatFilePresenter host) {
        this.host = host;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(String s) {
    }


    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        WechatFilePresenter p = host;
        // The host's view must be a WechatCleanFileActivity, or this cast throws.
        WechatCleanFileActivity view = (WechatCleanFileActivity) p.view;
        view.cancelLoadingDialog();
        ((WechatCleanFileActivity) host.view).deleteSuccess();
    }

    public final WechatFilePresenter host;
}
