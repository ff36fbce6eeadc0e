package app.clean.wechat;

import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;

/**
 * Tells the file clean screen the delete is done, but only on completion.
 */
public class FileDeleteSubscriber implements ka.n_2<String> {
    public FileDeleteSubscriber(WechatFilePresenter host) {
        this.host = host;
    }

    @Override
    public void a(na.b_2 d) {

    }

    @Override
    public void h(String s) {
    }


    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void g() {
        WechatFilePresenter p = host;
        WechatCleanFileActivity view = (WechatCleanFileActivity) p.view;
        // Dialog first, then the success callback; an error leaves both undone.
        view.cancelLoadingDialog();
        ((WechatCleanFileActivity) host.view).deleteSuccess();
    }

    public final WechatFilePresenter host;
}
