package anim;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Locale;

/** Writes a float animation's current value into a TextView with the given number of decimals. */
public class TextValueUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final TextView textView;
    private final int decimals;

    public TextValueUpdater(TextView textView, int decimals) {
        this.textView = textView;
        this.decimals = decimals;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        textView.setText(String.format(Locale.US, "%." + decimals + "f", value));
    }
}
