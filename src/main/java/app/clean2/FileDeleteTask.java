package app.clean2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

import rx.Emitter;
import rx.SourceOnSubscribe;

/**
 * Deletes every FileChildEntity path for the camera scanner and signals once when done.
 */
public class FileDeleteTask implements SourceOnSubscribe<String> {

    public final List<FileChildEntity> files;

    public FileDeleteTask(WxCameraScanner wxCameraScanner, List<FileChildEntity> mList) {
        this.files = mList;
    }

    @Override
    public void subscribe(Emitter<String> emitter) throws Exception {
        for (FileChildEntity fileChildEntity : files) {
            File file = new File(fileChildEntity.path);
            // Delete failures are ignored.
            file.delete();
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
