package utils;

import com.tencent.mmkv.MMKV;

/** Static access to the app's default MMKV store (the home screen's saved clean result). */
public final class KvStore {
    private KvStore() {
    }

    private static MMKV store() {
        return MMKV.mmkvWithID("mmkv.default");
    }

    public static String getString(String key, String defaultValue) {
        return store().decodeString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        store().encode(key, value);
    }
}
