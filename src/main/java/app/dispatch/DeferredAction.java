/*
 * Runnable that defers one of three static calls, chosen by the kind given at construction. Kind 0
 * completes a camera-control future, kind 1 hands a loaded app list to an activity, and any other
 * value passes a camera-provider future to a ruler activity. The target and arg casts must match
 * the kind, or run throws ClassCastException.
 */
package app.dispatch;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.solroto.clean.ui.main.activity.SoftManageActivity;
import com.ixnovik.toolbox.ruler.CircleRulerActivity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DeferredAction(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Each branch returns right after its call, so exactly one call runs per run.
        switch (this.kind) {
            case 0:
                Camera2CameraControl.a((Camera2CameraControl) this.target, (CallbackToFutureAdapter.Completer) this.arg);
                return;
            case 1:
                SoftManageActivity.onAppsLoaded((SoftManageActivity) this.target, (List) this.arg);
                return;
            default:
                // Unlike the other branches, this one expects the provider future in target and the
                // activity in arg.
                CircleRulerActivity.onCameraProviderReady((ListenableFuture) this.target, (CircleRulerActivity) this.arg);
                return;
        }
    }
}
