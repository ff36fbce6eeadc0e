package app.eventbus;

import eventbus.AppStateCallback;
import eventbus.MethodCall;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * A Handler callback that, for a message whose obj is a MethodMessage, calls every listener in
 * EventBus.listeners with a null MethodCall and the no-op EmptyEventAction. Messages carrying
 * anything else are ignored.
 */
public final class EventDispatchCallback implements Handler.Callback {
    public static final EventDispatchCallback instance = new EventDispatchCallback();

    @Override
    public final boolean handleMessage(Message message) {
        List<kotlin.jvm.functions.Function2<MethodCall, kotlin.jvm.functions.Function1<? super AppStateCallback, kotlin.Unit>, kotlin.Unit>> listeners = EventBus.listeners;
        MethodMessage methodMessage = message.obj instanceof MethodMessage ? (MethodMessage) message.obj : null;
        if (methodMessage != null && !listeners.isEmpty()) {
            for (kotlin.jvm.functions.Function2<MethodCall, kotlin.jvm.functions.Function1<? super AppStateCallback, kotlin.Unit>, kotlin.Unit> function2 : listeners) {
                function2.invoke(null, EmptyEventAction.instance);
            }
        }
        // Returning false marks the message as not fully handled, so the Handler's own
        // handleMessage also runs afterwards.
        return false;
    }
}
