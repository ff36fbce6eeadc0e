/*
 * Steps the floating window's image forward: it advances the service's shared currentIndex, then
 * applies that index's image and size from the service's three parallel arrays.
 */
package nextlistener;

import android.view.View;

import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;

/** Shows the next image of the floating window; stays on the last one. */
public final class NextImageListener implements View.OnClickListener {
    public final FloatingImageDisplayService service;
    public final int kind;

    public NextImageListener(FloatingImageDisplayService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        FloatingImageDisplayService s = service;
        // The bound check stops at the last index; imageWidths and imageHeights must be at least
        // as long as imageResources.
        if (s.currentIndex < s.imageResources.length - 1) {
            s.currentIndex++;
            s.displayImageView.setImageResource(s.imageResources[s.currentIndex]);
            s.setViewSize(s.displayImageView, s.imageWidths[s.currentIndex], s.imageHeights[s.currentIndex]);
        }
    }
}
