package app.clean.wechat;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.io.File;
import java.util.List;

/**
 * Deletes each item's file, skipping items with no file, then emits once and completes.
 */
public class DeleteWxItemsTask implements ka.k<String> {

    public DeleteWxItemsTask(WechatAudPresenter presenter, List<CleanWxItemInfo> items) {
        this.items = items;
    }

    @Override
    public void b(ka.j_2<String> callback) throws Exception {
        for (CleanWxItemInfo item : items) {
            File file = item.getFile();
            if (file != null) {
                // The result is not checked; a failed delete still counts as done.
                file.delete();
            }
        }
        va.e_2.a_2<String> emitter = (va.e_2.a_2) callback;
        emitter.h("");
        emitter.g();
    }

    public final List<CleanWxItemInfo> items;
}
