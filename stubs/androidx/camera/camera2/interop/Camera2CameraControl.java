package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Stand-in for CameraX's Camera2CameraControl (androidx.camera, not served on Maven Central):
 * only the synthetic completer bridge app.dispatch.TaskCallback calls. With no camera it
 * completes the request at once.
 */
public class Camera2CameraControl {
    public static Object h(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "Camera2CameraControl";
    }
}
