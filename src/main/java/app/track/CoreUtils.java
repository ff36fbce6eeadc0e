package app.track;

import app.clean.StringDecoder;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class CoreUtils {
    public static final Lazy executor;

    static {
        StringDecoder.decode("");
        executor = LazyKt.lazy(ServiceHolder.INSTANCE);
    }

    public static final String nullIfBlank(String value) {
        boolean notBlank = value != null && !StringsKt.isBlank((CharSequence)value);
        if (!notBlank) {
            value = null;
        }

        return value;
    }

    public static final void checkKeyValue(String key, String value) {
        StringDecoder.decode("");
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
    }
}
