/*
 * Holds the state of one suspended TrackCollect.checkCollect run: the event and mutex kept across
 * the lock wait, the step label and the last resume result. Resuming re-enters checkCollect with
 * this state.
 */
package app.track2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cn.solroto.api.track.TrackCollect", f = "TrackCollect.kt", l = {114, 62}, m = "checkCollect")
public final class CheckCollectContinuation extends ContinuationImpl {
    public final TrackCollect collector;
    public Object param;
    public Object mutex;
    public int label;
    public Object result;

    public CheckCollectContinuation(TrackCollect collector, Continuation<? super CheckCollectContinuation> continuation) {
        super((Continuation) continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells checkCollect that this is a resume, so it reuses this state instead
        // of wrapping it.
        this.label |= Integer.MIN_VALUE;
        return TrackCollect.checkCollect(this.collector, null, this);
    }
}
