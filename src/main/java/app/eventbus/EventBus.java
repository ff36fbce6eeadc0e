package app.eventbus;

import eventbus.AppStateCallback;
import eventbus.MethodCall;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared listener list; not synchronized, so add and iterate on the main thread.
 */
public final class EventBus {
    public static final List<kotlin.jvm.functions.Function2<MethodCall, kotlin.jvm.functions.Function1<? super AppStateCallback, kotlin.Unit>, kotlin.Unit>> listeners = new ArrayList<>();

    static {
        // Handler on the main looper that hands MethodMessage objects to the listeners
        new Handler(Looper.getMainLooper(), EventDispatchCallback.instance);
    }
}
