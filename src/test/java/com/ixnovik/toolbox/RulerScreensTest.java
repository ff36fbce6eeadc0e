/*
 * Tests the three ruler screens. RulerActivity must keep its indicator position and reading
 * through save and restore. VerticalRulerActivity must show a VerticalRulerView as its first
 * child. CircleRulerActivity must start a camera preview when the permission and a back camera
 * exist, compute an angle from a touch, and show a toast with no preview when the permission is
 * refused.
 */
package com.ixnovik.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import org.robolectric.RuntimeEnvironment;

import com.ixnovik.toolbox.ruler.CircleRulerActivity;
import com.ixnovik.toolbox.ruler.CycleRulerView;
import com.ixnovik.toolbox.ruler.RulerActivity;
import com.ixnovik.toolbox.ruler.VerticalRulerActivity;
import com.ixnovik.toolbox.ruler.VerticalRulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** E5 straight ruler, E6 vertical ruler, E7 protractor over the camera. */
@RunWith(RobolectricTestRunner.class)
public class RulerScreensTest {

    @Test
    public void rulerKeepsTheIndicatorAcrossRecreation() {
        ActivityController<RulerActivity> controller = Robolectric.buildActivity(RulerActivity.class).setup();
        // The line position 120 and the reading 37 are set directly and must survive recreation.
        controller.get().getBinding().rulerView.setLineX(120f);
        controller.get().getBinding().rulerView.setKedu(37);

        Bundle state = new Bundle();
        // The state is saved and the first activity is fully destroyed before a new one is built
        // from the same bundle.
        controller.saveInstanceState(state).pause().stop().destroy();
        // The bundle goes both to create and to restoreInstanceState, as in a real recreation.
        RulerActivity restored = Robolectric.buildActivity(RulerActivity.class)
                .create(state).start().restoreInstanceState(state).resume().visible().get();

        assertEquals(120f, restored.getBinding().rulerView.getLineX(), 0f);
        assertEquals(37, restored.getBinding().rulerView.getKedu());
    }

    @Test
    public void verticalRulerShowsTheRulerView() {
        VerticalRulerActivity activity = Robolectric.buildActivity(VerticalRulerActivity.class).setup().get();
        ViewGroup root = (ViewGroup) activity.getBinding().getRoot();
        assertTrue(root.getChildAt(0) instanceof VerticalRulerView);
    }

    @Test
    public void protractorPreviewsTheBackCameraAndMeasuresATouch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and a back-facing camera are both added before the activity starts, so
        // the preview can begin right after setup.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(back)).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);

        CircleRulerActivity activity = Robolectric.buildActivity(CircleRulerActivity.class).setup().get();
        // Idling the main looper lets the camera binding finish and the surface request reach the
        // PreviewView.
        ShadowLooper.idleMainLooper();
        PreviewView viewFinder = activity.getBinding().viewFinder;
        assertNotNull(viewFinder.getSurfaceRequest());
        // The request is for camera "0", the back camera added above.
        assertEquals("0", viewFinder.getSurfaceRequest().getCameraId());

        // The ruler overlay is the root's second child, above the preview.
        CycleRulerView ruler = (CycleRulerView) ((ViewGroup) activity.getBinding().getRoot()).getChildAt(1);
        // The view is measured, laid out and drawn at 400 x 600, so its geometry is set before the
        // touch.
        ruler.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        ruler.layout(0, 0, 400, 600);
        ruler.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 600, android.graphics.Bitmap.Config.ARGB_8888)));
        // The flat edge's centre is (200, 400): a touch up and to the left makes 45 degrees.
        long now = SystemClock.uptimeMillis();
        // From the centre (200, 400), the touch is 100 to the left and 100 up, and atan(100 / 100)
        // gives 45 degrees.
        ruler.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 300f, 0));
        assertEquals(45, ruler.angle);
    }

    @Test
    public void protractorWithoutCameraPermissionToastsAndShowsNoPreview() {
        ActivityController<CircleRulerActivity> controller = Robolectric.buildActivity(CircleRulerActivity.class).setup();
        CircleRulerActivity activity = controller.get();
        // Request code 10 with the result -1, which is PackageManager.PERMISSION_DENIED, simulates
        // a refused camera permission. No permission was granted in this test.
        activity.onRequestPermissionsResult(10, new String[]{Manifest.permission.CAMERA}, new int[]{-1});

        assertEquals("为保障功能正常运行,请允许相关权限", ShadowToast.getTextOfLatestToast());
        // No surface request means the camera was never bound.
        assertNull(activity.getBinding().viewFinder.getSurfaceRequest());
    }
}
