/*
 * Removes each image from both the MediaStore image table and the disk, then emits one empty
 * string and completes. The presenter argument is unused.
 */
package app.clean2;

import android.provider.MediaStore;

import com.solroto.clean.ui.main.bean.FileEntity;

import java.io.File;
import java.util.List;

import apputil.AppUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class MediaImageDeleteTask implements ObservableOnSubscribe<String> {

    public final List<FileEntity> files;

    public MediaImageDeleteTask(BaseCleanPresenter baseCleanPresenter, List<FileEntity> files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        for (FileEntity entity : files) {
            // First removes the media row whose DATA column equals the path, so image queries stop
            // returning it, and then deletes the file itself.
            AppUtils.getContext().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA + "=?", new String[]{entity.getPath()});
            File file = new File(entity.path);
            file.delete();
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
