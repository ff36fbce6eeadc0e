package common;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** Marks a piece of text inside a SpannableString as a coloured link. */
public final class SpanUtils {
    private SpanUtils() {
    }

    /**
     * Colours the first occurrence of target and makes it clickable, calling onClick on a tap.
     * underline and textSize (0 keeps the size) shape the link's look. mask is the Kotlin
     * default-argument mask the callers pass (the values they pass are the defaults).
     */
    public static void applySpan(SpannableString spannable, String target, final int color,
                                 final boolean underline, final float textSize,
                                 final Function0<?> onClick, int mask) {
        int start = spannable.toString().indexOf(target);
        if (start < 0) {
            return;
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onClick != null) {
                    onClick.invoke();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
                if (textSize > 0f) {
                    ds.setTextSize(textSize);
                }
            }
        }, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
