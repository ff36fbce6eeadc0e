package app.clean2;

import android.os.Environment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.clean.DateUtils;
import io.reactivex.disposables.Disposable;

/**
 * Presenter of the saved-images tab: scans a folder tree for the files {@link #accept} takes and
 * puts each into a date group (titles 0 today, 1 yesterday, 2 this month, 3 older; the screen
 * fills the four titles first). Holds the byte counters of a copy run.
 */
public class ImgSaveListPresenter extends BasePresenter {
    public String rootPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
    public List<FileTitleEntity> titles = new ArrayList<>();
    public Disposable disposable;
    public long totalBytes = 0;
    public long copiedBytes = 0;

    /** Saved pictures: *.jpg and *.png. */
    protected boolean accept(File file) {
        String name = file.getName().toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".png");
    }

    /** 0 for pictures, 1 for videos. */
    protected int fileType() {
        return 0;
    }

    public void scanDir(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scanDir(file.getPath());
            } else if (accept(file)) {
                FileChildEntity child = new FileChildEntity();
                child.name = file.getName();
                child.path = file.getPath();
                child.size = file.length();
                child.fileType = fileType();
                long modified = file.lastModified();
                if (DateUtils.isSameDay(System.currentTimeMillis(), modified)) {
                    titles.get(0).lists.add(child);
                } else if (DateUtils.isYesterday(modified)) {
                    titles.get(1).lists.add(child);
                } else if (DateUtils.isSameMonth(System.currentTimeMillis(), modified)) {
                    titles.get(2).lists.add(child);
                } else {
                    titles.get(3).lists.add(child);
                }
            }
        }
    }

    /** Sets each group's size to the sum of its files' sizes. */
    public void computeTitleSizes(List<FileTitleEntity> titles) {
        if (titles == null) {
            return;
        }
        for (FileTitleEntity title : titles) {
            long total = 0;
            for (FileChildEntity child : title.lists) {
                total += child.size;
            }
            title.size = total;
        }
    }
}
