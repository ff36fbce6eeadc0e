package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import navigation.NavigationController;
import tablistener.TabSelectedListener;

/**
 * Stand-in for PagerBottomTabStrip's PageNavigationView (com.github.tyzlmjj:PagerBottomTabStrip,
 * not served on Maven Central): the frame that hosts the tab layout, with only the members the
 * app reads under the names it reads them by. q/r: the tab layout's top/bottom padding;
 * s: the controller built for it; t: the strip's own listener on the tab layout; u: a constant
 * the builder reads (its value is not used).
 */
public class PageNavigationView extends FrameLayout {
    public static int u;

    public int q;
    public int r;
    public NavigationController s;
    public TabSelectedListener t = new TabSelectedListener() {
        @Override
        public void onSelected(int index, int old) {
            // The library turns a ViewPager set up with the strip to the tab; none is set up here.
        }

        @Override
        public void onRepeat(int index) {
        }
    };

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        q = getPaddingTop();
        r = getPaddingBottom();
        setPadding(0, 0, 0, 0);
    }

    /** The controller for showing and hiding the bottom layout that NavigationController keeps. */
    public class b_2 {
        public b_2(Object unused) {
        }
    }
}
