/*
 * Click listener that steps the floating image service back one image, reading and writing the
 * service's index and arrays directly.
 */
package previouslistener;

import android.view.View;

import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;

/** Shows the previous image of the floating window; stays on the first one. */
public final class PreviousImageListener implements View.OnClickListener {
    public final FloatingImageDisplayService service;
    public final int kind;

    public PreviousImageListener(FloatingImageDisplayService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        FloatingImageDisplayService s = service;
        if (s.currentIndex > 0) {
            s.currentIndex--;
            // E.g. index 2 becomes 1, then imageResources[1] is shown at imageWidths[1] by
            // imageHeights[1]; at index 0 nothing happens.
            s.displayImageView.setImageResource(s.imageResources[s.currentIndex]);
            s.setViewSize(s.displayImageView, s.imageWidths[s.currentIndex], s.imageHeights[s.currentIndex]);
        }
    }
}
