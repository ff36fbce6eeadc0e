/*
 * Sorts the files in video folders under the owner's rootPath into the owner's titles groups. .jpg
 * and .png files go into group 0, and .mp4 files go into groups 1 to 4 by their last-modified
 * time. It looks only one level down, in subfolders whose names are longer than 20 characters, and
 * there only in a child folder named exactly video. Entries are appended without clearing, so
 * titles must hold at least five groups and start empty for each scan. One item is emitted after
 * the walk, followed by completion.
 */
package app.clean2;

import android.util.Log;

import app.clean.DateUtils;
import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class VideoFileScanner implements ObservableOnSubscribe<String> {
    public final  WeChatScanner owner;

    public VideoFileScanner(WeChatScanner owner) {
        this.owner = owner;
    }


    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // A missing rootPath, or one that is a plain file, skips straight to the final emission.
        File file = new File(this.owner.rootPath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File tmp : files) {
                    if (!tmp.isDirectory()) continue;
                    if (tmp.getName().length() <= 20) continue;
                    File[] tfiles = tmp.listFiles();
                    if (tfiles != null) {
                        for (File temp : tfiles) {
                            if (temp.isDirectory() && temp.getName().equals("video")) {
                                File[] videofiles = temp.listFiles();
                                if (videofiles != null) {
                                    for (File video : videofiles) {
                                        // Subfolders inside video are not entered.
                                        if (video.isDirectory()) {
                                            continue;
                                        }
                                        // Name tests are case sensitive, so IMG.JPG or CLIP.MP4 is
                                        // not collected.
                                        if (video.getName().endsWith(".jpg") || video.getName().endsWith(".png")) {
                                            FileChildEntity fileChild2 = new FileChildEntity();
                                            fileChild2.name = video.getName();
                                            fileChild2.path = video.getPath();
                                            fileChild2.size = video.length();
                                            fileChild2.parentId = 0;
                                            // Images go into group 0 whatever their date.
                                            this.owner.titles.get(0).lists.add(fileChild2);
                                        }
                                        if (video.getName().endsWith(".mp4")) {
                                            FileChildEntity fileChild2 = new FileChildEntity();
                                            fileChild2.name = video.getName();
                                            fileChild2.path = video.getPath();
                                            fileChild2.size = video.length();
                                            fileChild2.fileType = 1;
                                            Log.i("WXCleanImg.class", "file=" + video.getName() + ",time=" + video.lastModified());
                                            // The tests run in this order, so a file matching
                                            // isYesterday goes to group 2 even if isSameMonth
                                            // would also hold. Group 4 takes files that match none
                                            // of the tests.
                                            if (DateUtils.isSameDay(System.currentTimeMillis(), video.lastModified())) {
                                                fileChild2.parentId = 1;
                                                this.owner.titles.get(1).lists.add(fileChild2);
                                            } else if (DateUtils.isYesterday(video.lastModified())) {
                                                fileChild2.parentId = 2;
                                                this.owner.titles.get(2).lists.add(fileChild2);
                                            } else if (DateUtils.isSameMonth(System.currentTimeMillis(), video.lastModified())) {
                                                fileChild2.parentId = 3;
                                                this.owner.titles.get(3).lists.add(fileChild2);
                                            } else {
                                                fileChild2.parentId = 4;
                                                this.owner.titles.get(4).lists.add(fileChild2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
        // Sent once all lists are filled, so the subscriber's single onNext marks the end of the
        // scan.
        emitter.onNext("");
        emitter.onComplete();
    }
}
