/*
 * Deletes the file at each bean's path, then emits one empty string and completes. The results of
 * File.delete are not checked, and the single signal follows either way; the model argument is not
 * kept.
 */
package app.clean2;

import com.solroto.clean.ui.main.bean.MusciInfoBean;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class MusicDeleteTask  implements ObservableOnSubscribe<String> {
    public final List files;

    public MusicDeleteTask(MusicManageModel musicManageModel, List files) {

        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {

        // Elements are cast to MusciInfoBean, so the list must hold only those.
        for (MusciInfoBean file : (List<MusciInfoBean>) files) {
            new File(file.path).delete();
        }

        emitter.onNext("");
        emitter.onComplete();
    }
}
