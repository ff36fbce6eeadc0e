/*
 * Runnable whose kind, fixed at construction, picks one of five deferred actions: two camera
 * callbacks, a reflective call into a motion-layout transition, an error message reported through
 * a request handler's listener, and a scanned path shown on a scan view. Each branch casts target
 * and arg to its own types and returns, so only one action runs per call.
 */
package app.dispatch;

import android.text.TextUtils;
import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.motion.widget.ViewTransition;

import callback.ErrorInfo;
import callback.ResultListener;

import junk.ScanTask;

import request.RequestHandler;

import java.lang.reflect.Method;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DelayedRunnable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControl.c((Camera2CameraControl) this.target, (CallbackToFutureAdapter.Completer) this.arg);
                return;
            case 1:
                SurfaceRequest.c((SurfaceRequest.TransformationInfoListener) this.target, (SurfaceRequest.TransformationInfo) this.arg);
                return;
            case 2:
                // ViewTransition keeps this tag-setting lambda private in the served library.
                try {
                    Method setTags = ViewTransition.class.getDeclaredMethod("lambda$applyTransition$0", View[].class);
                    setTags.setAccessible(true);
                    // The arg is passed as the single View[] parameter of the method called on the
                    // ViewTransition in target, and any reflection failure is rethrown unchecked.
                    setTags.invoke(this.target, this.arg);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            case 3:
                RequestHandler handler = (RequestHandler) this.target;
                String message = (String) this.arg;
                ResultListener listener = handler.config.listener;
                if (listener != null) {
                    // The error code is always -1, and when the listener is null the message is
                    // dropped without a report.
                    listener.onError(new ErrorInfo(-1, message));
                    return;
                }
                return;
            default:
                ScanTask scanTask = (ScanTask) this.target;
                String path = (String) this.arg;
                // Either a missing scan view or a null or empty path skips the update.
                if (scanTask.owner.scanView != null && !TextUtils.isEmpty(path)) {
                    scanTask.owner.scanView.setScanningFilePath(path);
                    return;
                }
                return;
        }
    }
}
