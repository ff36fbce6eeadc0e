/*
 * Deletes the file behind each FileChildEntity path during subscription, then emits one empty
 * string and completes to mark the batch done. The presenter argument is accepted but not kept.
 */
package app.clean2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ChildFileDeleteTask implements ObservableOnSubscribe<String> {

    public final List<FileChildEntity> files;

    public ChildFileDeleteTask(ImageCleanPresenter imageCleanPresenter, List<FileChildEntity> files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {

        for (FileChildEntity child : files) {
            File file = new File(child.path);
            // A file that cannot be deleted is not reported, and the signal below is sent
            // regardless.
            file.delete();
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
