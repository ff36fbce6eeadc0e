/*
 * Observable source that deletes the file at each entity's path in turn, then emits one empty
 * string and completes.
 */
package app.clean2;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class DeleteFilesSubscriber implements io.reactivex.ObservableOnSubscribe<String> {

    public final List entities;

    /**
     * The presenter argument is not kept.
     */
    public DeleteFilesSubscriber(WXImgCameraPresenter presenter, List entityList) {
        this.entities = entityList;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
        Iterator iterator = entities.iterator();

        while(iterator.hasNext()) {
            FileChildEntity entity = (FileChildEntity)iterator.next();
            File file = new File(entity.path);
            // The boolean result of delete is ignored, so a missing or undeletable file neither
            // stops the loop nor changes the signal; an empty list still emits once.
            file.delete();
        }

        emitter.onNext("");
        emitter.onComplete();
    }
}
