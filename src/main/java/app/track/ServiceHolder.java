package app.track;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.Executors;

public final class ServiceHolder extends Lambda implements Function0 {
    public static final ServiceHolder INSTANCE = new ServiceHolder();

    public ServiceHolder() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Executors.newSingleThreadExecutor();
    }
}
