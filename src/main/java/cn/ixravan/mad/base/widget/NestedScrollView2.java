package cn.ixravan.mad.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** The scroll container of the clean home page, which holds the news tab. */
public class NestedScrollView2 extends NestedScrollView {
    public NestedScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
