/*
 * Animator update listener that writes the animator's current integer into three text views. The
 * first two get the bare number; the third gets a fixed label followed by the value in MB, or in
 * GB from 1024 up. Nothing is updated while the first view is null.
 */
package app.clean2;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class SpeedCounterListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView speedUnitText;

    public SpeedCounterListener(TextView textView, TextView textView2, TextView textView3) {
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.speedUnitText = textView3;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TextView textView = this.primaryText;
        TextView textView2 = this.secondaryText;
        TextView textView3 = this.speedUnitText;
        if (textView != null) {
            // The animated value is cast to Integer, so the animator has to produce int values.
            int i = (Integer) valueAnimator.getAnimatedValue();
            textView.setText("" + i);
            textView2.setText("" + i);
            StringBuilder sb = new StringBuilder();
            // From 1024 the value is shown in GB: 2048 shows as 2.00GB.
            sb.append("一键加速 ").append(i < 1024 ? String.valueOf(i) : String.format("%.2f", i / 1024.0F));
            // The unit uses the same 1024 threshold, so 1023 shows as 1023MB.
            sb.append(i < 1024 ? "MB" : "GB");
            textView3.setText((sb.toString()));
        }
    }
}
