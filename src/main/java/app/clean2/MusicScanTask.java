/*
 * Reads the device's external audio collection through the model's activity and, for each row,
 * adds a File and a MusciInfoBean to the lists on MusicManageModel. The bean holds the id, file
 * name, size on disk, path and a minute and second label. The bean list is then sorted by that
 * label, longest first, and one empty string is emitted before completion so the observer knows
 * the lists are filled.
 */
package app.clean2;

import android.database.Cursor;
import android.provider.MediaStore;

import com.solroto.clean.ui.main.bean.MusciInfoBean;

import java.io.File;
import java.util.Collections;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class MusicScanTask implements ObservableOnSubscribe<String> {

    public final MusicManageModel model;

    public MusicScanTask(MusicManageModel mMusicManageModel) {
        this.model = mMusicManageModel;
    }



    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // Only duration, _data and _id are read from the requested columns; name and size come
        // from the file on disk instead.
        Cursor query = this.model.activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_display_name", "title", "duration", "artist", "album", "year", "mime_type", "_size", "_data"}, null, null, null);
        while (query.moveToNext()) {
            int duration = query.getInt(query.getColumnIndexOrThrow("duration"));
            String path = query.getString(query.getColumnIndexOrThrow("_data"));
            int id = query.getInt(query.getColumnIndexOrThrow("_id"));
            File file = new File(path);
            this.model.musicFiles.add(file);
            MusciInfoBean musciInfoBean = new MusciInfoBean();
            musciInfoBean.id = id;
            musciInfoBean.name = file.getName();
            musciInfoBean.packageSize = file.length();
            musciInfoBean.path = file.getPath();
            // Duration is in milliseconds, rounded to whole seconds first. For 125400 ms this gives
            // 2 minutes.
            long minutes = Math.round(duration / 1000.0F) / 60;
            // Leftover seconds: 5400 ms becomes 5, and 59500 ms carries into a whole minute.
            long seconds = Math.round(duration / 1000.0F) % 60;
            // Builds a padded label with two quotes after the minutes and one after the seconds:
            // 125400 ms gives 02''05', and 700000 ms (700 s) gives 11''40'.
            String time = minutes < 10 ? "0" : "";
            String minutePart = time + minutes + "\'\'";
            if (seconds < 10) {
                minutePart = minutePart + "0";
                time = minutePart + seconds + "\'";
            } else {
                time = minutePart + seconds + "\'";
            }
            musciInfoBean.time = time;
            this.model.musicList.add(musciInfoBean);
        }
        // A failure to close is only logged and does not stop the sort and the signal.
        try {
            query.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sort is by label text, descending; two-digit minute padding keeps it in duration
        // order below 100 minutes, for example 11''40' before 02''05'.
        Collections.sort(this.model.musicList, MusicTimeComparator.BY_TIME);
        emitter.onNext("");
        emitter.onComplete();
    }
}
