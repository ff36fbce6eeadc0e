package androidx.camera.core;

/**
 * Stand-in for CameraX's Preview use case (androidx.camera, not served on Maven Central): once
 * bound to a camera it asks its surface provider for a surface to show the camera's frames on.
 * Only the members the app calls.
 */
public final class Preview {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** Where the preview's frames go (a PreviewView). */
    public interface SurfaceProvider {
        /** The preview starts (request non-null) or stops (null) showing frames of a camera. */
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
