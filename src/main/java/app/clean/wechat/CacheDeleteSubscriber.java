/*
 * Forwards each Long from the cache-deletion stream to the home activity's deleteResult.
 * Subscription, errors and completion are ignored, so a failed stream reports nothing to the
 * screen.
 */
package app.clean.wechat;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;

public class CacheDeleteSubscriber implements io.reactivex.Observer<Long>{
    public CacheDeleteSubscriber(WechatHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(Long aLong) {
        // The cast fails if the view is not a WechatCleanHomeActivity.
        final WechatCleanHomeActivity view = (WechatCleanHomeActivity) presenter.view;
        view.deleteResult(aLong);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public final WechatHomePresenter presenter;
}
