/*
 * Scans a directory tree for image files, sorts them into the groups held in titles, and totals
 * each group's size. scanFiles recurses into subdirectories and hands each match to addEntity with
 * a group index. Names starting with th_ go to group 0, and .jpg or .png files go to groups 1 to 4
 * by last-modified date: today, yesterday, this month, or older. titles must hold at least five
 * entries before a scan, because addEntity indexes it directly. totalBytes, copiedBytes and
 * disposable are shared with the copy task and its subscriber.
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
import io.reactivex.disposables.Disposable;

public class ImageCleanPresenter extends BasePresenter {

    /**
     * Computed once, when the presenter is constructed, from the external storage path.
     */
    public String rootDir = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";


    public List<FileTitleEntity> titles = new ArrayList<>();


    /**
     * Nothing in this class sets totalBytes. ImageCopyTask adds each chunk to copiedBytes and
     * divides by totalBytes to get a percentage.
     */
    public int totalBytes = 0;
    public int copiedBytes = 0;


    /**
     * Set by ImgChatCopySubscriber when it subscribes, so ImageCopyTask can dispose the stream
     * after a copy fails.
     */
    public Disposable disposable;


    public final void scanFiles(String dirPath) {
        File directory = new File(dirPath);
        // A path that is not a directory adds nothing, and neither does one whose listing returns
        // null.
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        scanFiles(dirPath + "/" + file.getName());
                    } else {

                        // The th_ check runs first, so such a file goes to group 0 even if it ends
                        // in .png. Its display name gets .jpg appended, so th_abc becomes
                        // th_abc.jpg.
                        if (file.getName().startsWith("th_")) {
                            FileChildEntity fileChildEntity = new FileChildEntity();
                            fileChildEntity.name = file.getName() + ".jpg";
                            fileChildEntity.path = file.getPath();
                            fileChildEntity.size = file.length();
                            fileChildEntity.parentId = 0;
                            addEntity(0, fileChildEntity);
                        } else if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                            FileChildEntity fileChildEntity = new FileChildEntity();
                            fileChildEntity.name = file.getName();
                            fileChildEntity.path = file.getPath();
                            fileChildEntity.size = file.length();
                            // Date groups are tried newest first, so a file from today lands in
                            // group 1 even though it also falls in this month. Other extensions
                            // are skipped.
                            if (DateUtils.isSameDay(System.currentTimeMillis(), file.lastModified())) {
                                fileChildEntity.parentId = 1;
                                addEntity(1, fileChildEntity);
                            } else if (DateUtils.isYesterday(file.lastModified())) {
                                fileChildEntity.parentId = 2;
                                addEntity(2, fileChildEntity);
                            } else if (DateUtils.isSameMonth(System.currentTimeMillis(), file.lastModified())) {
                                fileChildEntity.parentId = 3;
                                addEntity(3, fileChildEntity);
                            } else {
                                fileChildEntity.parentId = 4;
                                addEntity(4, fileChildEntity);
                            }

                        }
                    }
                }
            }
        }
    }

    public final void addEntity(int parentId, FileChildEntity child) {
        List<FileChildEntity> lists = titles.get(parentId).lists;

        // The size check runs before the add, so each group keeps at most 31 children. When a list
        // already holds 31, the next file is dropped and the scan continues.
        if (lists.size() > 30) {
            return;
        }
        lists.add(child);
    }


    /**
     * Replaces each title's size with the sum of its children's sizes. A title with no children
     * gets 0, and a null or empty titles list does nothing.
     */
    public void computeTitleSizes(List<FileTitleEntity> titles) {

        if (titles != null && titles.size() != 0) {
            for (FileTitleEntity entity : titles) {
                long totalSize = 0;
                List<FileChildEntity> lists = entity.lists;
                for (FileChildEntity childEntity : lists) {
                    totalSize += childEntity.size;
                }
                entity.size = totalSize;
            }
        }
    }

}
