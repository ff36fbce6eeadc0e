/*
 * RxJava consumer that ignores each emitted value and reports the cleaned byte count to the
 * big-file screen, held as the ScanState's view.
 */
package app.clean2;

import com.solroto.clean.ui.main.activity.CleanBigFileActivity;

public final class CleanFinishConsumer implements io.reactivex.functions.Consumer {
    public final ScanState host;
    public final long size;

    public CleanFinishConsumer(ScanState presenter, long cleanedSize) {
        host = presenter;
        size = cleanedSize;
    }

    /**
     * Runs once per emission, so cleanFinish is called as often as the source emits; host.view
     * must be a CleanBigFileActivity or the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object value) {
        ((CleanBigFileActivity)host.view).cleanFinish(size);
    }
}
