package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the SVGA player's SVGAImageView (com.github.yyued:SVGAPlayer-Android, not served).
 * Only the members the app calls. It plays nothing: a plain ImageView that only records whether it
 * is "animating".
 */
public class SVGAImageView extends ImageView {
    /** Whether stopping also clears the drawable. */
    public boolean clearsAfterStop = true;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        animating = true;
    }

    public void stopAnimation(boolean clear) {
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }

    public boolean isAnimating() {
        return animating;
    }
}
