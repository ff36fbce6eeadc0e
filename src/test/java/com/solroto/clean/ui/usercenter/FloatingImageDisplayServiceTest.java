/*
 * Drives the floating image service through its overlay. Two images and their sizes are put in the
 * service's static arrays before it is created. The test then checks that the service adds its
 * view to the window manager and shows the first image. It steps with the next and previous
 * buttons, collapses with back and expands again. Delete makes the service stop itself, and
 * destroy then takes the overlay off the window manager.
 */
package com.solroto.clean.ui.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;
import com.tranquility.apparatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatingImageDisplayServiceTest {
    /**
     * Resource id the displayed drawable was created from, read through its Robolectric shadow.
     */
    private static int shownRes(FloatingImageDisplayService service) {
        return shadowOf(service.displayImageView.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void overlayShowsTheFirstImageAndItsButtonsActAsNamed() {
        // The arrays are set before create, so the overlay the service builds on create uses these
        // images and sizes.
        FloatingImageDisplayService.imageResources = new int[]{R.drawable.cleanb_icon_next, R.drawable.cleanb_icon_pre};
        FloatingImageDisplayService.imageWidths = new int[]{100, 50};
        FloatingImageDisplayService.imageHeights = new int[]{80, 40};
        ServiceController<FloatingImageDisplayService> controller = Robolectric.buildService(FloatingImageDisplayService.class).create();
        FloatingImageDisplayService service = controller.get();
        WindowManager wm = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(service.floatingView));
        assertEquals(R.drawable.cleanb_icon_next, shownRes(service));
        assertEquals(View.GONE, service.expandButton.getVisibility());

        View root = service.floatingView;
        // Two taps of next from index 0 are expected to leave index 1 with two images, so stepping
        // stops at the last image; that image's width of 50 dp is then applied to the image view.
        root.findViewById(R.id.iv_next).performClick();
        root.findViewById(R.id.iv_next).performClick();
        assertEquals(1, service.currentIndex);
        assertEquals(R.drawable.cleanb_icon_pre, shownRes(service));
        assertEquals(service.dpToPx(50), service.displayImageView.getLayoutParams().width);
        // Two taps of previous from index 1 likewise stop at index 0.
        root.findViewById(R.id.iv_pre).performClick();
        root.findViewById(R.id.iv_pre).performClick();
        assertEquals(0, service.currentIndex);

        // Back hides the image and shows the delete button; the expand button brings the image
        // back and hides itself.
        root.findViewById(R.id.iv_back).performClick();
        assertEquals(View.GONE, service.displayImageView.getVisibility());
        assertEquals(View.VISIBLE, service.deleteButton.getVisibility());
        service.expandButton.performClick();
        assertEquals(View.VISIBLE, service.displayImageView.getVisibility());
        assertEquals(View.GONE, service.expandButton.getVisibility());
        // Delete has the service stop itself, which the shadow records; the controller then runs
        // its destroy.
        service.deleteButton.performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // a stopped service takes its overlay off the window manager
        controller.destroy();
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(root));
    }
}
