/*
 * A singleton one-argument Kotlin function that ignores its AppStateCallback and returns Unit;
 * super(1) declares the lambda's arity as one.
 */
package app.eventbus;

import eventbus.AppStateCallback;

public final class EmptyEventAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<AppStateCallback, kotlin.Unit> {
    public static final EmptyEventAction instance = new EmptyEventAction();

    @Override
    public final kotlin.Unit invoke(AppStateCallback callback) {
        return kotlin.Unit.INSTANCE;
    }

    public EmptyEventAction() {
        super(1);
    }
}
