/*
 * Each subscription clears model.videoList and refills it from the video store, then sorts it with
 * MusicTimeComparator.BY_TIME. The emitted empty string only tells observers the list is ready.
 */
package app.clean2;

import android.database.Cursor;
import android.provider.MediaStore;

import com.solroto.clean.ui.main.bean.MusciInfoBean;

import java.io.File;
import java.util.Collections;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Queries the external video store into the model's list (the list is refilled), longest first
 * as MusicScanTask does for audio, then emits one empty signal and completes.
 */
public class VideoScanTask implements ObservableOnSubscribe<String> {
    public final VideoManageModel model;

    public VideoScanTask(VideoManageModel model) {
        this.model = model;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        model.videoList.clear();
        // With no selection and no sort order, every video row is read, and order comes only from
        // the sort after the loop.
        Cursor query = model.activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "duration", "_data"}, null, null, null);
        if (query != null) {
            while (query.moveToNext()) {
                // Columns are looked up by name, so projection order does not matter;
                // getColumnIndexOrThrow throws if one is absent.
                long duration = query.getLong(query.getColumnIndexOrThrow("duration"));
                File file = new File(query.getString(query.getColumnIndexOrThrow("_data")));
                MusciInfoBean bean = new MusciInfoBean();
                bean.id = query.getInt(query.getColumnIndexOrThrow("_id"));
                bean.name = file.getName();
                // The size comes from the file on disk, and File.length gives 0 for a missing
                // file.
                bean.packageSize = file.length();
                bean.path = file.getPath();
                // Duration is rounded to whole seconds and then split, so 125400 ms becomes 125 s,
                // shown as "02''05'".
                bean.time = String.format("%02d''%02d'", Math.round(duration / 1000.0F) / 60, Math.round(duration / 1000.0F) % 60);
                model.videoList.add(bean);
            }
            query.close();
        }
        Collections.sort(model.videoList, MusicTimeComparator.BY_TIME);
        emitter.onNext("");
        emitter.onComplete();
    }
}
