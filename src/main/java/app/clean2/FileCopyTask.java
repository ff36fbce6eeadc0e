/*
 * Copies each listed file into destDir under its own name and emits, after every chunk, the
 * running percentage of the owner's totalBytes. This code only adds to the owner's copiedBytes and
 * never resets it, so the owner sets copiedBytes and totalBytes before subscribing. A failed file
 * is reported to the view and ends the stream through the disposable that CopyObserver stored, but
 * the loop goes on with the next file.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FileCopyTask implements ObservableOnSubscribe<Integer> {

    public final  WeChatScanner owner;

    public final List files;

    public final String destDir;

    public FileCopyTask(WeChatScanner owner, List files, String destDir) {
        this.owner = owner;
        this.files = files;
        this.destDir = destDir;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        File destFile;

        // A file already at the destination name is overwritten.
        for (File source : (List<File>) this.files) {
            destFile = new File(this.destDir, source.getName());
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                fis = new FileInputStream(source);
                fos = new FileOutputStream(destFile);
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = fis.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                    this.owner.copiedBytes = this.owner.copiedBytes + len;
                    // Percentage of all bytes counted in owner.totalBytes: 512 of 2048 gives 25. A
                    // totalBytes of 0 gives Infinity, which the int cast clamps to
                    // Integer.MAX_VALUE.
                    int percent = (int)(this.owner.copiedBytes * 1.0F / this.owner.totalBytes * 100);
                    emitter.onNext(Integer.valueOf(percent));
                }
            } catch (Exception e) {
                ((WXVideoChatFragment)this.owner.view).onCopyFaile();
                // This is null until a CopyObserver has subscribed. After dispose, later onNext
                // and onComplete calls are dropped.
                if (this.owner.disposable != null) {
                    this.owner.disposable.dispose();
                }
            } finally {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.close();
                }
                ((WXVideoChatFragment)this.owner.view).updateDIM(destFile);
            }
        }
        emitter.onComplete();
    }
}
