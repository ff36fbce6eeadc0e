/*
 * Observable source that copies each listed file into one target directory in 1 KB chunks,
 * emitting after every chunk the percent copied across all files. Progress comes from the
 * presenter's copiedSize and totalSize, so those fields are shared state the presenter sets up
 * around the copy. A failing file is reported to the fragment and disposes the presenter's stored
 * disposable; every file, failed or not, ends with updateDIM on its target.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Objects;

public class CopyFilesSubscriber implements io.reactivex.ObservableOnSubscribe<Integer> {
    public final WXImgCameraPresenter owner;
    public final List files;
    public final String destDir;

    public CopyFilesSubscriber(WXImgCameraPresenter presenter, List fileList, String targetDir) {
        this.owner = presenter;
        this.files = fileList;
        this.destDir = targetDir;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Integer> emitter) throws Exception {
        for (File source : (List<File>) files) {
            // The target keeps the source's name, so two sources with the same name write to one
            // target, the later overwriting the earlier.
            File target = new File(destDir, source.getName());
            WXImgCameraPresenter presenter = owner;
            Objects.requireNonNull(presenter);
            FileInputStream input = null;
            FileOutputStream output = null;
            try {
                input = new FileInputStream(source);
                output = new FileOutputStream(target);
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = input.read(buffer);
                    // read returns -1 at end of file and 0 only for an empty buffer, so either
                    // ends the loop.
                    if (read <= 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                    // Progress over all files, in percent.
                    Integer progress = (int) ((presenter.copiedSize += read) * 1.0F / presenter.totalSize * 100.0F);
                    emitter.onNext(progress);
                }
            } catch (Exception ex) {
                ((WXImgCameraFragment) presenter.view).onCopyFaile();
                // The catch does not rethrow, so the loop goes on to the next file and no error
                // reaches the observer from a failed copy.
                io.reactivex.disposables.Disposable disposable = presenter.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
            } finally {
                // An IOException from close is not caught here, so it leaves subscribe, skips the
                // later close and updateDIM, and RxJava delivers it to the observer's onError.
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
                ((WXImgCameraFragment) presenter.view).updateDIM(target);
            }
        }

        emitter.onComplete();
    }
}
