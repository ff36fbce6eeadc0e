/*
 * Passes its scroll offsets and drag state on to one optional listener. When no listener is set,
 * both hooks only run the normal ScrollView behaviour.
 */
package com.solroto.clean.ui.clean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position (with whether the bottom is reached) and its drag
 * state (1 while the finger moves it, 0 once released).
 */
public class ObservableScrollView extends ScrollView {
    public interface ScrollViewListener {
        void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY, boolean isFinish);

        void onScrollStateChanged(int state);
    }

    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // The bottom counts as reached once the content child's measured height is no more
            // than the scroll offset plus the view height. With a child 2000 high, a view 800 high
            // and t = 1200, 2000 <= 2000 is true. With no child it is false.
            boolean atBottom = getChildCount() > 0 && getChildAt(0).getMeasuredHeight() <= t + getHeight();
            scrollViewListener.onScrollChanged(l, t, oldl, oldt, atBottom);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollViewListener != null) {
            int action = ev.getActionMasked();
            // State 1 is sent on every move event, so the listener gets it many times during one
            // drag; ACTION_DOWN sends nothing.
            if (action == MotionEvent.ACTION_MOVE) {
                scrollViewListener.onScrollStateChanged(1);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                scrollViewListener.onScrollStateChanged(0);
            }
        }
        // The event always goes on to ScrollView, so scrolling works whatever the listener does.
        return super.onTouchEvent(ev);
    }
}
