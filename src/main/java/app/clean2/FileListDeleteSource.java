/*
 * Runs the deletions inside subscribe, once per subscription, on whichever thread the Flowable is
 * subscribed on, then hands over a single count before completing.
 */
package app.clean2;

import java.io.File;
import java.util.List;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/** Deletes the given files (File objects or paths), then emits the number deleted and completes. */
public class FileListDeleteSource implements FlowableOnSubscribe<Integer> {
    public final List files;

    public FileListDeleteSource(List files) {
        this.files = files;
    }

    @Override
    public void subscribe(FlowableEmitter<Integer> emitter) throws Exception {
        int deleted = 0;
        for (Object item : files) {
            File file = item instanceof File ? (File) item : new File(String.valueOf(item));
            // File.delete returns false for a missing file or a non-empty folder, so such entries
            // are left out of the count and do not end the stream.
            if (file.delete()) {
                deleted++;
            }
        }
        emitter.onNext(deleted);
        emitter.onComplete();
    }
}
