package style;

import android.app.Activity;
import android.view.View;

import toolbarstyle.ToolbarAttachStyle;

/** Attach styles for full-screen tool pages. */
public abstract class ActivityStyle extends ToolbarAttachStyle {

    /**
     * Immersive page: the content runs under the status bar to the window's top and the toolbar
     * is laid over it, topMargin below the top.
     */
    public static final ActivityStyle Immersive = new ActivityStyle() {
        @Override
        public void attach(Activity activity, View toolbar, int topMargin) {
            ToolbarStyle.Companion.OVERLAY.attach(activity, toolbar, topMargin);
        }
    };

    /** The same presets under the names the Java screens use. */
    public static final class Presets {
        public static final ActivityStyle IMMERSIVE = Immersive;

        private Presets() {
        }
    }
}
