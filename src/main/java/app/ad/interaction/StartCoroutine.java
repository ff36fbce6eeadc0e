/*
 * Runs startCoroutine as a two-step resumable body, and label tracks whether the first step has
 * begun. invoke builds a fresh instance through create and starts it with Unit. The instance
 * passes itself as the continuation, so a later resume re-enters invokeSuspend with label 1.
 */
package app.ad.interaction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The launch block MainActivity starts on AppInteractionAdManager.scope: runs the suspend
 * startCoroutine() of StartCoroutine.kt (first wait, then tryShow).
 */
public final class StartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public StartCoroutine(Continuation completion) {
        super(2, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((StartCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new StartCoroutine(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Label 0 rethrows any failure passed in, then moves to 1 before the call, so a resume
        // finishes instead of calling again.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            if (StartCoroutineKt.startCoroutine(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else if (label == 1) {
            // Label 1 is the resume after suspension: a failed result is rethrown, otherwise the
            // block ends with Unit.
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
