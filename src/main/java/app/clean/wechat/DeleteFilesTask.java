package app.clean.wechat;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

/**
 * 删除文件任务
 */
public class DeleteFilesTask implements io.reactivex.ObservableOnSubscribe<String> {

    /**
     * The presenter is not kept; only the file list is used.
     */
    public DeleteFilesTask(WechatFragmentPresenter presenter, List<FileChildEntity> selectedFiles) {
        this.files = selectedFiles;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> callback) throws Exception {
        for (FileChildEntity file : files) {
            File file1 = new File(file.path);
            // A failed delete is not checked, so the emitted value does not mean every file is
            // gone.
            file1.delete();
        }
        io.reactivex.ObservableEmitter<String> emitter = callback;
        emitter.onNext("");
        emitter.onComplete();
    }

    public final List<FileChildEntity> files;
}
