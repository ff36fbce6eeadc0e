package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Stand-in for CameraX's Camera2CameraControl (androidx.camera, not served on Maven Central):
 * only the synthetic completer bridges app.dispatch calls. With no camera each completes the
 * request at once.
 */
public class Camera2CameraControl {
    public static void a(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
    }

    public static void c(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
    }

    public static Object e(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        return h(control, completer);
    }

    public static Object f(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        return h(control, completer);
    }

    public static Object h(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "Camera2CameraControl";
    }
}
