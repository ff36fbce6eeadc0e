package style;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import toolbarstyle.ToolbarAttachStyle;

/** Toolbar attach styles that lay the toolbar over the content instead of above it. */
public abstract class ToolbarStyle extends ToolbarAttachStyle {

    public static final class Companion {
        /**
         * The content fills the window from its top; the toolbar is laid over it, topMargin below
         * the top. The content clears the toolbar itself (e.g. with padding).
         */
        public static final ToolbarStyle OVERLAY = new ToolbarStyle() {
            @Override
            public void attach(Activity activity, View toolbar, int topMargin) {
                if (toolbar == null) {
                    return;
                }
                ViewGroup contentParent = activity.findViewById(android.R.id.content);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = topMargin;
                contentParent.addView(toolbar, params);
            }
        };

        private Companion() {
        }
    }
}
