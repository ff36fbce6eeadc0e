/*
 * Runs the scanner's scanDir on the given directory during subscription, then emits one empty
 * string and completes. A subscriber therefore acts only after the scan has returned.
 */
package app.clean2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class PathLoadTask implements ObservableOnSubscribe<String> {

    public final WxCameraScanner presenter;

    public final String dirPath;


    public PathLoadTask(WxCameraScanner wxCameraScanner, String dir) {

        this.presenter = wxCameraScanner;
        this.dirPath = dir;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        presenter.scanDir(dirPath);
        emitter.onNext("");
        emitter.onComplete();
    }
}
