/*
 * On each animation frame, formats the animated value with SizeFormatter and writes it to the
 * TextView; the presenter argument is not kept.
 */
package app.clean.wechat;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.clean.SizeFormatter;

public class SizeTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public SizeTextUpdater(WechatHomePresenter presenter, TextView textView) {
        this.label = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does, or this cast
        // throws.
        float currentSize = (float) animation.getAnimatedValue();
        String formattedSize = SizeFormatter.format(currentSize);
        label.setText("" + formattedSize);
    }

    public final TextView label;
}
