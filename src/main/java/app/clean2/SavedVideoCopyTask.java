/*
 * Copies the selected saved videos into the target directory under their own names, emitting after
 * each chunk the whole-number percentage of all bytes copied so far, and completes after the last
 * file. It shares its counters with WxVideoScanner: copiedBytes is increased here, not reset, and
 * totalBytes must already hold the total size because it is the divisor. If opening, reading or
 * writing a file throws, the host fragment's onCopyFaile runs and the scanner's stored disposable
 * is disposed. The streams are then closed and updateDIM is called with the destination file.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class SavedVideoCopyTask implements ObservableOnSubscribe<Integer> {
    public final List files;
    public final String target;
    public final WxVideoScanner scanner;

    public SavedVideoCopyTask(WxVideoScanner scanner, List arrayList, String str) {
        this.scanner = scanner;
        this.files = arrayList;
        this.target = str;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        for (File file : (List<File>) files) {
            copyFile(emitter, file, new File(target, file.getName()));
        }
        emitter.onComplete();
    }

    /**
     * A zero-length file gives -1 on its first read, so nothing is emitted for it, but its empty
     * copy is still created and reported.
     */
    private void copyFile(ObservableEmitter<Integer> emitter, File file, File newFile) throws Exception {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            fileOutputStream = new FileOutputStream(newFile);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read > 0) {
                    fileOutputStream.write(bArr, 0, read);
                    scanner.copiedBytes += read;
                    // percentage of all bytes copied so far
                    emitter.onNext((int) (scanner.copiedBytes * 1.0F / scanner.totalBytes * 100.0F));
                } else {
                    return;
                }
            }
        } catch (Exception e) {
            ((WXVideoSaveListFragment) scanner.host).onCopyFaile();
            Disposable disposable = scanner.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
        } finally {
            if (fileInputStream != null) fileInputStream.close();
            if (fileOutputStream != null) fileOutputStream.close();
            ((WXVideoSaveListFragment) scanner.host).updateDIM(newFile);
        }
    }
}
