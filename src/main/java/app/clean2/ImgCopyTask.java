/*
 * Copies the chosen image files one by one into the target directory, keeping each file's name,
 * and emits the running copy percentage after every 1024-byte chunk before completing. Progress is
 * kept on ImgSaveListPresenter, whose copiedBytes grows across all files of the run and is divided
 * by its totalBytes, a value this task reads but never sets. A failure on any file calls the host
 * fragment's onCopyFaile and disposes the presenter's stored subscription instead of rethrowing.
 * The host's updateDIM is then called with the destination file, as it is after a good copy.
 */
package app.clean2;

import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class ImgCopyTask implements ObservableOnSubscribe<Integer> {
    public final List files;
    public final String target;
    public final ImgSaveListPresenter mImgSaveListPresenter;

    public ImgCopyTask(ImgSaveListPresenter imgSaveListPresenter,
                           List arrayList,
                           String str) {

        this.mImgSaveListPresenter = imgSaveListPresenter;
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

    private  void copyFile(ObservableEmitter<Integer> emitter, File file, File newFile) throws Exception {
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
                    // Example: with totalBytes 3000, after one 1024-byte chunk the float 34.13 is
                    // cut to the int 34.
                    mImgSaveListPresenter.copiedBytes += read;
                    // percentage of all bytes copied so far
                    emitter.onNext((int) (mImgSaveListPresenter.copiedBytes * 1.0F
                            / mImgSaveListPresenter.totalBytes * 100.0F));
                } else {
                    return;
                }
            }
        } catch (Exception e) {
            ((WXImgSaveListFragment) mImgSaveListPresenter.host).onCopyFaile();
            Disposable disposable = mImgSaveListPresenter.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
        } finally {
            if (fileInputStream != null) fileInputStream.close();
            if (fileOutputStream != null) fileOutputStream.close();
            ((WXImgSaveListFragment) mImgSaveListPresenter.host).updateDIM(newFile);
        }
    }
}
