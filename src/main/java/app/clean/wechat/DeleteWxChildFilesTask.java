package app.clean.wechat;

import com.solroto.clean.tool.wechat.bean.CleanWxChildInfo;

import entity.CleanItem;

import java.io.File;
import java.util.List;

/**
 * Only CleanWxChildInfo items carry a file; all other CleanItem types are skipped.
 */
public class DeleteWxChildFilesTask implements ka.k<String> {

    /**
     * The presenter argument is not stored.
     */
    public DeleteWxChildFilesTask(WechatFilePresenter presenter, List<CleanItem> items) {
        this.items = items;
    }

    @Override
    public void b(ka.j_2<String> callback) throws Exception {
        for (CleanItem item : items) {
            if (item instanceof CleanWxChildInfo) {
                File file = ((CleanWxChildInfo) item).file;
                if (file != null) {
                    // A failed delete is not checked.
                    file.delete();
                }
            }
        }
        va.e_2.a_2<String> emitter = (va.e_2.a_2) callback;
        emitter.h("");
        emitter.g();
    }

    public final List<CleanItem> items;
}
