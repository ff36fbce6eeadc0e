package app.eventbus;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * Only MethodMessage payloads reach listeners, each called with a null sender and the empty
 * action; returns false so the Handler continues normal processing.
 */
public final class EventDispatchCallback implements Handler.Callback {
    public static final EventDispatchCallback instance = new EventDispatchCallback();

    @Override
    public final boolean handleMessage(Message message) {
        List<rb.p_2<Sender, rb.l_2<? super AppStateCallback, hb.l_2>, hb.l_2>> listeners = EventBus.listeners;
        MethodMessage methodMessage = message.obj instanceof MethodMessage ? (MethodMessage) message.obj : null;
        // An empty listener list or other payload does nothing.
        if (methodMessage != null && !listeners.isEmpty()) {
            for (rb.p_2<Sender, rb.l_2<? super AppStateCallback, hb.l_2>, hb.l_2> function2 : listeners) {
                function2.invoke(null, EmptyEventAction.instance);
            }
        }
        return false;
    }
}
