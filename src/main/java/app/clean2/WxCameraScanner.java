/*
 * Presenter that gathers wx_camera*.mp4 files under a directory tree into date groups and holds
 * state shared with the copy task and its observer. scanDir walks folders recursively and places
 * each match in one of four title groups by last-modified time. computeTitleSizes then sums each
 * group's child sizes. The disposable and the byte counters are set and read by the copy task and
 * observer that report progress.
 */
package app.clean2;

import android.os.Environment;
import android.util.Log;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.clean.DateUtils;
import io.reactivex.disposables.Disposable;

public class WxCameraScanner extends BasePresenter {

    public String rootPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";

    /**
     * Must hold at least four groups before scanDir runs, in the order today, yesterday, this
     * month, older, because scanDir indexes 0 to 3 directly.
     */
    public List<FileTitleEntity> titles = new ArrayList<>();
    public Disposable disposable;
    /** Set from the fragment's component when the presenter is made. */
    public Object dependency;

    /**
     * These are longs, so totals above 2 GB do not overflow.
     */
    public long totalBytes = 0;
    public long copiedBytes = 0;



    public WxCameraScanner() {

    }

    public final void scanDir(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File listFile : listFiles) {
                    if (listFile.isDirectory()) {
                        scanDir(path + "/" + listFile.getName());
                    } else if (listFile.getName().startsWith("wx_camera") && listFile.getName().endsWith(".mp4")) {
                        FileChildEntity child = new FileChildEntity();
                        child.name = listFile.getName();
                        child.path = listFile.getPath();
                        child.size = listFile.length();
                        child.fileType = 1;
                        Log.i("WXImgCamera.class", "filename=" + child.path);
                        // Checks run in this order, so a file from today lands in group 0 though
                        // it is also this month, and a file from yesterday that falls in last
                        // month still lands in group 1.
                        if (DateUtils.isSameDay(System.currentTimeMillis(), listFile.lastModified())) {
                            titles.get(0).lists.add(child);
                        } else if (DateUtils.isYesterday(listFile.lastModified())) {
                            titles.get(1).lists.add(child);
                        } else if (DateUtils.isSameMonth(System.currentTimeMillis(), listFile.lastModified())) {
                            titles.get(2).lists.add(child);
                        } else {
                            titles.get(3).lists.add(child);
                        }
                    }
                }
            }
        }
    }

    public void computeTitleSizes(List<FileTitleEntity> titles) {
        if (titles == null || titles.size() == 0) {
            return;
        }

        for (FileTitleEntity bean : titles) {
            // Each group's size is rebuilt from zero, so repeated calls give the same result.
            long totalSize = 0;
            for (FileChildEntity fileChildEntity : bean.lists) {
                totalSize += fileChildEntity.size;
            }
            bean.size = totalSize;
        }
    }


}
