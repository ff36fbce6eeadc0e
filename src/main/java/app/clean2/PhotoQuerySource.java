/*
 * Runs one MediaStore query per subscription and emits the whole result as one list, then
 * completes. With no cursor the list is emitted empty.
 */
package app.clean2;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.solroto.clean.ui.main.bean.FileEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Emits the photos of the external image store (newest first) as FileEntity (size, path). */
public class PhotoQuerySource implements ObservableOnSubscribe<List<FileEntity>> {
    public final Context context;

    public PhotoQuerySource(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(ObservableEmitter<List<FileEntity>> emitter) throws Exception {
        List<FileEntity> photos = new ArrayList<>();
        // No selection, so every image row is read; the projection puts the path at index 0 and
        // the size at index 1, which the reads below depend on.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The byte size is passed as a decimal string, so 20480 becomes "20480", with the
                // path second.
                photos.add(new FileEntity(String.valueOf(cursor.getLong(1)), cursor.getString(0)));
            }
            cursor.close();
        }
        emitter.onNext(photos);
        emitter.onComplete();
    }
}
