/*
 * Deletes the file returned by getFile for each item, skipping nulls, then emits one empty string
 * and completes; the presenter argument is not kept.
 */
package app.clean.wechat;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.io.File;
import java.util.List;

public class DeleteWxItemsTask implements io.reactivex.ObservableOnSubscribe<String> {

    public DeleteWxItemsTask(WechatAudPresenter presenter, List<CleanWxItemInfo> items) {
        this.items = items;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> callback) throws Exception {
        for (CleanWxItemInfo item : items) {
            File file = item.getFile();
            if (file != null) {
                // A false return from delete is not checked, so failures pass unreported.
                file.delete();
            }
        }
        io.reactivex.ObservableEmitter<String> emitter = callback;
        emitter.onNext("");
        emitter.onComplete();
    }

    public final List<CleanWxItemInfo> items;
}
