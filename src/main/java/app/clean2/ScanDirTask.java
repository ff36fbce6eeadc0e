/*
 * Flowable source that runs ImgSaveListPresenter.scanDir on the path during subscription, on the
 * subscribing thread, then emits one empty string as a finished signal and completes.
 */
package app.clean2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public  class ScanDirTask implements FlowableOnSubscribe<String> {

    public final ImgSaveListPresenter scanner;
    public final String path;

    public ScanDirTask(ImgSaveListPresenter scanner, String path) {
        this.scanner = scanner;
        this.path = path;
    }

    @Override
    public void subscribe(FlowableEmitter<String> emitter) throws Exception {
        scanner.scanDir(path);
        emitter.onNext("");
        emitter.onComplete();
    }
}
