/*
 * Holds state for a WeChat storage scan rooted at tencent/MicroMsg on external storage: a list of
 * FileTitleEntity groups, a disposable slot and two int counters, with computeSizes setting each
 * group's size from its children.
 */
package app.clean2;

import android.os.Environment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;

public class WeChatScanner extends BasePresenter {
    public String rootPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
    public List<FileTitleEntity> titles = new ArrayList<>();
    public int totalBytes = 0;
    public io.reactivex.disposables.Disposable disposable;
    public int copiedBytes = 0;

    public WeChatScanner() {
    }

    public void computeSizes(List<FileTitleEntity> titles) {
        if (titles == null)
            return;
        if (titles.size() == 0) {
            return;
        }
        long size;
        // Null or empty lists return early; otherwise each group is recomputed from zero, so
        // children of 300 and 700 bytes give a size of 1000.
        for (FileTitleEntity titleClass : titles) {
            size = 0;
            for (FileChildEntity listChild : titleClass.lists) {
                size += listChild.size;
            }
            titleClass.size = size;
        }
    }
}
