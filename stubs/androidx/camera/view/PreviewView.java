package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

/**
 * Stand-in for CameraX's PreviewView (androidx.camera, not served on Maven Central). No camera
 * frames exist on this host, so it is a plain view: black while idle, dark grey while a bound
 * preview streams a camera into it. Only the members the app calls.
 */
public class PreviewView extends FrameLayout {
    private static final int IDLE_COLOR = Color.BLACK;
    private static final int STREAMING_COLOR = 0xFF424242;

    private SurfaceRequest surfaceRequest;

    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
        @Override
        public void onSurfaceRequested(SurfaceRequest request) {
            surfaceRequest = request;
            setBackgroundColor(request == null ? IDLE_COLOR : STREAMING_COLOR);
        }
    };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(IDLE_COLOR);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** The request of the preview streaming into this view, null while idle. */
    public SurfaceRequest getSurfaceRequest() {
        return surfaceRequest;
    }
}
