package app.clean.wechat;

import scanner.SizeCollector;

/**
 * Bridges the size collector's callbacks to an Rx emitter.
 */
public class CleanSizeCallback implements SizeCollector.Listener  {
    public CleanSizeCallback(WechatHomePresenter presenter, ka.j_2<Long> emitter) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    @Override
    public void logTotalSizes() {
        // The totals are read but not used.
        SizeCollector.imageCache.getTotalSize();
        SizeCollector.videoCache.getTotalSize();
        SizeCollector.documentCache.getTotalSize();
        SizeCollector.fileCache.getTotalSize();
    }

    @Override
    public void emitSize() {
        // A fixed 10 is emitted, not a measured size, then the stream completes.
        Long size = 10L;
        ((va.e_2.a_2) emitter).h(size);
        ((va.e_2.a_2) emitter).g();
    }

    public final WechatHomePresenter presenter;
    public final ka.j_2<Long> emitter;
}
