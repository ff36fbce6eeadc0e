/*
 * Coroutine body that TrackCollect.collect launches for one event: it runs
 * TrackCollect.checkCollect on the shared instance and finishes with Unit. The label records the
 * step: 0 before the call, 1 once checkCollect has suspended. A resume therefore skips straight to
 * rethrowing any failure and completing.
 */
package app.track2;

import app.clean.StringDecoder;

import cn.solroto.api.model.TrackEventParam;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "cn.solroto.api.track.TrackCollect$collect$1", f = "TrackCollect.kt", l = 44, m = "invokeSuspend")
public final class CollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrackEventParam param;
    public int label;

    @Override
    public Object invoke(Object scope, Object completion) {
        // Builds a fresh copy bound to the same event and the given completion, then starts it.
        return new CollectCoroutine(param, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CollectCoroutine(param, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        if (i == 0) {
            ResultKt.throwOnFailure(result);
            TrackCollect instance = TrackCollect.instance;
            TrackEventParam param = this.param;
            // Set before the call so that, if checkCollect suspends, the resume lands in the label
            // 1 branch.
            this.label = 1;
            if (TrackCollect.checkCollect(instance, param, this) == suspended) {
                return suspended;
            }
        } else if (i == 1) {
            // Resumed after checkCollect finished, so only a failure result needs handling.
            ResultKt.throwOnFailure(result);
        } else {
            // Labels other than 0 and 1 are never set, so reaching this branch means an invalid
            // resume.
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }

    public CollectCoroutine(TrackEventParam param, Continuation<? super CollectCoroutine> opt) {
        super(2, (Continuation) opt);
        this.param = param;
    }
}
