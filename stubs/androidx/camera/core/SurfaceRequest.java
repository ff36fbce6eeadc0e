package androidx.camera.core;

/**
 * Stand-in for CameraX's SurfaceRequest (androidx.camera, not served on Maven Central): a bound
 * preview's request for a surface, naming the camera it shows.
 */
public final class SurfaceRequest {
    private final String cameraId;

    public SurfaceRequest(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getCameraId() {
        return cameraId;
    }
}
