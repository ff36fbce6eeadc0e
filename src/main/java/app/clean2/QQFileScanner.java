/*
 * Walks directory trees and sorts every regular file into one of four FileTitleEntity groups by
 * last-modified time, then totals each group's size. scanDirectory appends to the shared titles
 * list, which must already hold at least four groups (today, yesterday, this month, earlier) or
 * titles.get throws. Repeated scans add to earlier results rather than replacing them.
 * computeTitleSizes afterwards sets each group's size from its children.
 */
package app.clean2;

import android.os.Environment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.DateUtils;
import app.base.BasePresenter;

public class QQFileScanner extends BasePresenter {
    /**
     * Default root under external storage; scanDirectory takes its path as an argument and does
     * not read this field.
     */
    public String rootPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MobileQQ";
    public List<FileTitleEntity> titles = new ArrayList<>();

    //递归扫描目录，按文件修改时间归入各个子项
    public final void scanDirectory(String rootPath) {
        File rootFile = new File(rootPath);
        // A missing path or a plain file is skipped silently, and listFiles returns null when the
        // directory cannot be read, which is also skipped.
        if (!rootFile.isDirectory()) {
            return;
        }
        File[] files = rootFile.listFiles();
        if (null == files) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                String childPath = rootPath + "/" + file.getName();
                // Recurses once per directory level, rebuilding the child path from the parent
                // path and the entry name.
                scanDirectory(childPath);
            } else {
                FileChildEntity fileChildEntity = new FileChildEntity();
                fileChildEntity.name = file.getName();
                fileChildEntity.path = file.getPath();
                fileChildEntity.size = file.length();
                //今天modify的文件
                if (DateUtils.isSameDay(System.currentTimeMillis(), file.lastModified())) {
                    titles.get(0).lists.add(fileChildEntity);
                }  //这是昨天的
                else if (DateUtils.isYesterday(file.lastModified())) {
                    titles.get(1).lists.add(fileChildEntity);
                }
                // 本月的
                else if (DateUtils.isSameMonth(System.currentTimeMillis(), file.lastModified())) {
                        titles.get(2).lists.add(fileChildEntity);
                    } //更早
                else {
                    titles.get(3).lists.add(fileChildEntity);
                }
            }
        }
    }

    public void computeTitleSizes(List<FileTitleEntity> titles) {
        if (titles == null)
            return;
        if (titles.size() == 0) {
            return;
        }
        long size;
        for (FileTitleEntity titleClass : titles) {
            // Each group's size is reset and recomputed from its children, so calling this twice
            // gives the same totals rather than doubling them.
            size = 0;
            for (FileChildEntity listChild : titleClass.lists) {
                size += listChild.size;
            }
            titleClass.size = size;
        }
    }
}
