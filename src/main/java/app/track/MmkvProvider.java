package app.track;

import app.clean.StringDecoder;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MmkvProvider extends Lambda implements Function0 {
    public static final MmkvProvider INSTANCE = new MmkvProvider();

    public MmkvProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(""), 2);
        return mmkv;
    }
}
