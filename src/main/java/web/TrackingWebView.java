package web;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** Web view that tells a listener each time its page scrolls. */
public class TrackingWebView extends WebView {
    private Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onScrollChanged;

    /** mask is the Kotlin default-argument mask callers pass with the defaults (null, 0). */
    public TrackingWebView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChanged(Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onScrollChanged) {
        this.onScrollChanged = onScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChanged != null) {
            onScrollChanged.invoke(l, t, oldl, oldt);
        }
    }
}
