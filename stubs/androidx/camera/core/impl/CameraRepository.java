package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Stand-in for CameraX's CameraRepository (androidx.camera, not served on Maven Central): only
 * the synthetic completer bridge app.dispatch.TaskCallback calls. With no cameras to release it
 * completes at once.
 */
public class CameraRepository {
    public static Object a(CameraRepository repository, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "CameraRepository-deinit";
    }
}
