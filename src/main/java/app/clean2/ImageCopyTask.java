/*
 * Copies each file into a destination directory under the same name and reports progress as a
 * percent of presenter.totalBytes after every chunk. Progress accumulates in
 * presenter.copiedBytes, so those fields must be set before subscribing. When a file fails, the
 * task tells the view and disposes the presenter's stored disposable. Every file, whether it
 * failed or not, is then passed to the view's updateDIM.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXImgChatFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ImageCopyTask implements ObservableOnSubscribe<Integer> {

    public final ImageCleanPresenter presenter;

    public final List<File> files;

    public final String path;

    public ImageCopyTask(ImageCleanPresenter imageCleanPresenter, List<File> copyFiles, String desPath) {
        this.presenter = imageCleanPresenter;
        this.files = copyFiles;
        this.path = desPath;
    }


    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        for (File file : files) {
            File desFile = new File(path, file.getName());
            try (InputStream inputStream = new FileInputStream(file);
                 OutputStream outputStream = new FileOutputStream(desFile)) {
                // Copies in 1024-byte chunks. read returns -1 at end of file, which ends the loop.
                byte[] buffer = new byte[1024];
                int length;

                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                    presenter.copiedBytes += length;
                    // Counts across all files, so 2048 of 8192 bytes copied gives 25.
                    int progress = (int) (presenter.copiedBytes * 1.0f / presenter.totalBytes * 100);

                    emitter.onNext(progress);
                }

            } catch (Exception e) {
                ((WXImgChatFragment) presenter.view).onCopyFaile();
                // The disposable comes from the subscriber's onSubscribe. If it is null, only the
                // view is told about the failure.
                if (presenter.disposable != null) {
                    presenter.disposable.dispose();
                }

            } finally {
                ((WXImgChatFragment) presenter.view).updateDIM(desFile);
            }
        }

        // Sent after the loop even if a file failed. Once the stream is disposed, RxJava does not
        // deliver it.
        emitter.onComplete();
    }


}
