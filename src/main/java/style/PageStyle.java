package style;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import toolbarstyle.ToolbarAttachStyle;

/** Attach styles of full pages whose content starts at the top of the window. */
public abstract class PageStyle extends ToolbarAttachStyle {

    public static final class Presets {
        /**
         * The toolbar lies over the top of the content, below the status bar by topMargin, so the
         * page's own header shows behind it.
         */
        public static final PageStyle ALTERNATE = new PageStyle() {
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

        private Presets() {
        }
    }
}
