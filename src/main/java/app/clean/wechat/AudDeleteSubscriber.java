/*
 * Observer for an item-deletion stream. onNext ignores each emitted string, and onComplete closes
 * the loading dialog before handing the list to the activity's deleteSuccess. The list passed on
 * is the one given at construction and is not filtered by whether each file was removed.
 */
package app.clean.wechat;

import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.util.List;

/**
 * Reports the deleted items to the activity only when the delete stream completes; an error
 * only closes the loading dialog.
 */
public class AudDeleteSubscriber implements io.reactivex.Observer<String> {
    public AudDeleteSubscriber(WechatAudPresenter host, List<CleanWxItemInfo> items) {
        this.host = host;
        this.files = items;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(String s) {
    }


    @Override
    public void onError(Throwable e) {
        ((WechatCleanAudActivity) host.view).cancelLoadingDialog();
    }

    @Override
    public void onComplete() {
        WechatAudPresenter p = host;
        // The presenter's view must be a WechatCleanAudActivity, or this cast throws
        // ClassCastException.
        WechatCleanAudActivity view = (WechatCleanAudActivity) p.view;
        view.cancelLoadingDialog();
        ((WechatCleanAudActivity) host.view).deleteSuccess(files);
    }

    public final WechatAudPresenter host;
    public final List<CleanWxItemInfo> files;
}
