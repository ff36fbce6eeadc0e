/*
 * Flowable source that runs WxVideoScanner.scanDir on the given path during subscription, then
 * emits one empty string as a done signal and completes; the results stay in the scanner's own
 * state.
 */
package app.clean2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class ImgScanTask  implements FlowableOnSubscribe<String> {
    public final String path;
    public final WxVideoScanner model;

    public ImgScanTask(WxVideoScanner model, String path) {

        this.model=model;
        this.path = path;
    }

    @Override
    public void subscribe(FlowableEmitter<String> emitter) throws Exception {
        model.scanDir(path);
        emitter.onNext("");
        emitter.onComplete();
    }
}
