package cn.ixravan.mad.bdnews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for the news feed tab of the ad/content SDK (cn.ixravan.mad.bdnews, an outside
 * service): a plain empty frame; setup() and refresh() load no news.
 */
public class NewsTabView extends FrameLayout {
    public NewsTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(FragmentManager fragmentManager) {
    }

    public void refresh() {
    }
}
