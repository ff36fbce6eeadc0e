package app.clean.wechat;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;

/**
 * Passes the number emitted by the delete stream to the home screen; errors and completion are
 * ignored.
 */
public class CacheDeleteSubscriber implements ka.n_2<Long>{
    public CacheDeleteSubscriber(WechatHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(na.b_2 d) {
    }

    @Override
    public void h(Long aLong) {
        final WechatCleanHomeActivity view = (WechatCleanHomeActivity) presenter.view;
        view.deleteResult(aLong);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void g() {
    }

    public final WechatHomePresenter presenter;
}
