package ui;

import android.graphics.Typeface;
import android.widget.TextView;

/** The style of the big size figures on the cache screens: bold. */
public final class TextStyleUtils {
    private TextStyleUtils() {
    }

    public static void applyStyle(TextView textView) {
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
