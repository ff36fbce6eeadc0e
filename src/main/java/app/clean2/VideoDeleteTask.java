/*
 * Deletes the file at each FileChildEntity's path in turn, then emits one empty string and
 * completes to tell the observer to refresh. The results of delete are not checked, and the
 * presenter argument is not kept.
 */
package app.clean2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class VideoDeleteTask  implements ObservableOnSubscribe<String>{
    public final List files;

    public VideoDeleteTask(ImgSaveListPresenter presenter, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {

        for (FileChildEntity file : (List<FileChildEntity>) files) {
            new File(file.path).delete();
        }

        emitter.onNext("");
        emitter.onComplete();
    }
}
