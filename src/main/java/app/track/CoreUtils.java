package app.track;

import app.clean.StringDecoder;

import binding.ViewClickBinder;

import lazy.Lazy;

import runtime.Intrinsics;

import text.Strings;

public final class CoreUtils {
    public static final Lazy kvCache;

    static {
        StringDecoder.decode("");
        kvCache = ViewClickBinder.lazy(ServiceHolder.INSTANCE);
    }

    public static final String nullIfBlank(String value) {
        boolean notBlank = value != null && !Strings.isBlank((CharSequence)value);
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
