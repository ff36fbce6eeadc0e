/*
 * Puts a screen's toolbar into its activity window, pushed down from the top by a given margin.
 * The abstract attach gets the activity, the toolbar view and the margin. The DEFAULT style,
 * reached through Companion, takes the first child out of the window's content frame. It then
 * stacks the toolbar and that content in a vertical column and puts the column back in its place.
 */
package toolbarstyle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** How a screen's toolbar is put into its window, below the status bar by topMargin. */
public abstract class ToolbarAttachStyle {
    public static final int STYLE_FLAG = 0;

    public abstract void attach(Activity activity, View toolbar, int topMargin);

    public static final class Companion {
        /** The toolbar sits above the content, which starts below it. */
        public static final ToolbarAttachStyle DEFAULT = new ToolbarAttachStyle() {
            @Override
            public void attach(Activity activity, View toolbar, int topMargin) {
                // A null toolbar leaves the window as it was.
                if (toolbar == null) {
                    return;
                }
                ViewGroup contentParent = activity.findViewById(android.R.id.content);
                View content = contentParent.getChildAt(0);
                // The content has to be detached first, because a view that still has a parent
                // cannot be added to the column.
                contentParent.removeView(content);
                LinearLayout column = new LinearLayout(activity);
                column.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams toolbarParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                toolbarParams.topMargin = topMargin;
                column.addView(toolbar, toolbarParams);
                // A height of 0 with weight 1 gives the content all the height left below the
                // toolbar and its margin.
                column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
                contentParent.addView(column, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        };

        private Companion() {
        }
    }
}
