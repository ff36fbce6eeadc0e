/*
 * Deletes the file behind each FileChildEntity path during subscription, then emits one empty
 * string and completes. The WxCameraScanner argument is not kept; only the list is stored.
 */
package app.clean2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FileDeleteTask implements ObservableOnSubscribe<String> {

    public final List<FileChildEntity> files;

    public FileDeleteTask(WxCameraScanner wxCameraScanner, List<FileChildEntity> mList) {
        this.files = mList;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        for (FileChildEntity fileChildEntity : files) {
            File file = new File(fileChildEntity.path);
            // The boolean from delete is ignored, and the emit below runs regardless.
            file.delete();
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
