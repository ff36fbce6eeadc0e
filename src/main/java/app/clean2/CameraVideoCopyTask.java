/*
 * Copies each file in a list into a target directory when subscribed, emitting after every chunk
 * the share of all bytes copied so far as a whole percentage, then completes. The byte counters
 * live on the shared WxCameraScanner: this task adds to copiedBytes and divides by totalBytes but
 * sets neither, so totalBytes has to hold the sum of all file sizes before subscribing. When a
 * file fails, the host fragment is told and the subscription kept on the scanner is disposed. For
 * every file, failed or not, the host then receives the destination file through updateDIM.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class CameraVideoCopyTask implements ObservableOnSubscribe<Integer> {
    public final List files;
    public final String target;
    public final WxCameraScanner scanner;

    public CameraVideoCopyTask(WxCameraScanner scanner, List arrayList, String str) {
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
                    // Example: with totalBytes 4096, two full 1024-byte chunks give 2048 / 4096 *
                    // 100 = 50.
                    scanner.copiedBytes += read;
                    // percentage of all bytes copied so far
                    emitter.onNext((int) (scanner.copiedBytes * 1.0F / scanner.totalBytes * 100.0F));

                } else {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ((WXVideoCameraFragment) scanner.host).onCopyFaile();
            Disposable disposable = scanner.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
        } finally {
            if (fileInputStream != null) fileInputStream.close();
            if (fileOutputStream != null) fileOutputStream.close();
            ((WXVideoCameraFragment) scanner.host).updateDIM(newFile);
        }
    }
}
