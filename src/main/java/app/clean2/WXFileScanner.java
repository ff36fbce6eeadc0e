/*
 * Each scanDirectory call adds to the groups in titles and never clears them, so titles must
 * already hold four entries and a rescan needs empty lists first. computeTitleSizes recomputes
 * every group's size from its children, so it belongs after the last scan.
 */
package app.clean2;

import android.os.Environment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.clean.DateUtils;

/**
 * Scanner of the camera-pictures tab: the chat app camera's pictures (wx_camera*.jpg / *.png)
 * in four date groups (titles 0 today, 1 yesterday, 2 this month, 3 older; the screen fills them).
 */
public class WXFileScanner extends BasePresenter {
    public String rootPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
    public List<FileTitleEntity> titles = new ArrayList<>();

    public void scanDirectory(String path) {
        // A missing or unreadable folder gives a null listing and is skipped. Every subfolder is
        // scanned recursively.
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            // The name test is case-sensitive, so wx_camera1.JPG is not taken.
            if (file.isDirectory()) {
                scanDirectory(file.getPath());
            } else if (name.startsWith("wx_camera") && (name.endsWith(".jpg") || name.endsWith(".png"))) {
                FileChildEntity child = new FileChildEntity();
                child.name = name;
                child.path = file.getPath();
                child.size = file.length();
                long modified = file.lastModified();
                // The checks run in order and the first that holds wins, so a file that counts as
                // both yesterday and this month goes to group 1.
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
        // A null list is ignored, and an empty group gets size 0.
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
