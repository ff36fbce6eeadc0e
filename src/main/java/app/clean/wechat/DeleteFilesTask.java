/*
 * Deletes the file at each entry's path, then removes from the given list, in place, every entry
 * whose file still exists after a failed delete. It then emits one empty string and completes.
 */
package app.clean.wechat;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 删除文件任务
 */
public class DeleteFilesTask implements io.reactivex.ObservableOnSubscribe<String> {

    public DeleteFilesTask(WechatFragmentPresenter presenter, List<FileChildEntity> selectedFiles) {
        this.files = selectedFiles;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> callback) throws Exception {
        List<FileChildEntity> kept = new ArrayList<>();
        for (FileChildEntity file : files) {
            File file1 = new File(file.path);
            // A file still there after a failed delete stays out of the list the subscriber removes.
            if (!file1.delete() && file1.exists()) {
                kept.add(file);
            }
        }
        // Example: for entries a and b, if a is deleted but b's delete fails while b still exists,
        // the list ends as [a]. The list must allow removal.
        files.removeAll(kept);
        io.reactivex.ObservableEmitter<String> emitter = callback;
        emitter.onNext("");
        emitter.onComplete();
    }

    public final List<FileChildEntity> files;
}
