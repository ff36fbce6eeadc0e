package app.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared listener list; not synchronized, so add and iterate on the main thread.
 */
public final class EventBus {
    public static final List<rb.p_2<Sender, rb.l_2<? super AppStateCallback, hb.l_2>, hb.l_2>> listeners = new ArrayList<>();

    static {
        // Handler on the main looper that hands MethodMessage objects to the listeners
        new Handler(Looper.getMainLooper(), EventDispatchCallback.instance);
    }
}
