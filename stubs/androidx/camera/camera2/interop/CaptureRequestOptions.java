package androidx.camera.camera2.interop;

import androidx.camera.core.impl.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for CameraX's CaptureRequestOptions (androidx.camera, not served on Maven Central):
 * a builder collecting capture-request options; {@code a} is the synthetic matcher
 * app.dispatch.ConfigDelegate calls to copy one option of a config into the builder.
 */
public final class CaptureRequestOptions {
    public static final class Builder {
        public final Map<Config.Option, Object> options = new LinkedHashMap<>();

        public static boolean a(Builder builder, Config config, Config.Option option) {
            builder.options.put(option, config.retrieveOption(option));
            return true;
        }
    }
}
