/*
 * Deletes the file behind each CleanWxChildInfo in the list, skipping other CleanItem kinds and
 * null files, then emits one empty string and completes.
 */
package app.clean.wechat;

import com.solroto.clean.tool.wechat.bean.CleanWxChildInfo;

import entity.CleanItem;

import java.io.File;
import java.util.List;

public class DeleteWxChildFilesTask implements io.reactivex.ObservableOnSubscribe<String> {

    public DeleteWxChildFilesTask(WechatFilePresenter presenter, List<CleanItem> items) {
        this.items = items;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> callback) throws Exception {
        for (CleanItem item : items) {
            if (item instanceof CleanWxChildInfo) {
                File file = ((CleanWxChildInfo) item).file;
                if (file != null) {
                    // The result of delete is ignored, so a file that cannot be removed still
                    // leads to the same emit and completion.
                    file.delete();
                }
            }
        }
        io.reactivex.ObservableEmitter<String> emitter = callback;
        emitter.onNext("");
        emitter.onComplete();
    }

    public final List<CleanItem> items;
}
