/*
 * Copies each selected file into the target directory under its own name, reports overall progress
 * as a percentage after every buffer written, and then completes. Progress uses the presenter's
 * copiedBytes and totalBytes, so the percentage spans all files and those fields must be set
 * before subscribing.
 */
package app.clean.wechat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class CopyFilesTask implements io.reactivex.ObservableOnSubscribe<Integer> {

    public CopyFilesTask(WechatFragmentPresenter presenter, List<File> selectedFiles, String selectedPath) {
        this.presenter = presenter;
        this.files = selectedFiles;
        this.targetDir = selectedPath;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Integer> callback) throws Exception {
        for (File file : files) {
            // fileCopy
            File targetFile = new File(targetDir, file.getName());
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = new FileOutputStream(targetFile)) {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = in.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    // progress in percent of all bytes to copy
                    Integer progress = (int) ((presenter.copiedBytes += read) * 1.0F / presenter.totalBytes * 100.0F);
                    callback.onNext(progress);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        callback.onComplete();
    }

    public final WechatFragmentPresenter presenter;
    public final List<File> files;
    public final String targetDir;
}
