/*
 * Bridges SizeCollector to an Rx emitter. logTotalSizes reads the four cache totals and discards
 * them. emitSize sends the fixed value 10 and then completes, so a subscriber receives that one
 * number followed by completion, not any measured total.
 */
package app.clean.wechat;

import scanner.SizeCollector;

public class CleanSizeCallback implements SizeCollector.Listener  {
    public CleanSizeCallback(WechatHomePresenter presenter, io.reactivex.ObservableEmitter<Long> emitter) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    @Override
    public void logTotalSizes() {
        SizeCollector.imageCache.getTotalSize();
        SizeCollector.videoCache.getTotalSize();
        SizeCollector.documentCache.getTotalSize();
        SizeCollector.fileCache.getTotalSize();
    }

    @Override
    public void emitSize() {
        Long size = 10L;
        emitter.onNext(size);
        emitter.onComplete();
    }

    public final WechatHomePresenter presenter;
    public final io.reactivex.ObservableEmitter<Long> emitter;
}
