package app.net;

import okhttp3.Call;
import okhttp3.EventListener;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerFactory implements EventListener.Factory {

    public final EventListener listener;

    public ListenerFactory(EventListener listener) {
        this.listener = listener;
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        Intrinsics.checkNotNullParameter(call, "it");
        return this.listener;
    }
}
