package androidx.camera.core;

/**
 * Stand-in for CameraX's SurfaceRequest (androidx.camera, not served on Maven Central): a bound
 * preview's request for a surface, naming the camera it shows; {@code c} is the synthetic bridge
 * app.dispatch.DelayedRunnable calls to hand transformation info to its listener.
 */
public final class SurfaceRequest {
    private final String cameraId;

    public SurfaceRequest(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getCameraId() {
        return cameraId;
    }

    public static void c(TransformationInfoListener listener, TransformationInfo info) {
        listener.onTransformationInfoUpdate(info);
    }

    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo info);
    }

    public static final class TransformationInfo {
    }
}
