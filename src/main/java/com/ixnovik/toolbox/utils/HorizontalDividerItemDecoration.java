/*
 * Adds a divider under the items of a RecyclerView. getItemOffsets reserves the space below each
 * item, and onDraw paints a rectangle into that space. Both use hasDivider, so space and painting
 * always agree. The size, colour and whether the last item gets a divider all come from a Builder,
 * and its providers are queried again on every layout and draw.
 */
package com.ixnovik.toolbox.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider below each item of a vertical list, of the builder's size and colour; the last item
 * gets one only when showLastDivider is set.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Builder builder;
    /**
     * Reused for every draw; only its colour is set, each time onDraw runs.
     */
    private final Paint paint = new Paint();

    public HorizontalDividerItemDecoration(Builder builder) {
        this.builder = builder;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        // A child that is being removed or is not yet bound has NO_POSITION, so it gets no
        // divider.
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return false;
        }
        // For example, with 5 items, positions 0 to 3 get a divider, and position 4 gets one only
        // if showLastDivider is set.
        return builder.showLastDivider || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only the bottom edge is offset, and the gap is exactly as tall as the divider drawn in
        // it.
        outRect.set(0, 0, 0, hasDivider(view, parent) ? builder.sizeProvider.dividerSize() : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        paint.setColor(builder.colorProvider.dividerColor());
        // A fully transparent colour would draw nothing, so drawing is skipped. This includes the
        // builder's default colour 0, whose 1 px gap stays empty.
        if (paint.getAlpha() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                // The divider fills the gap just below the child's bottom edge and spans the
                // child's width.
                int top = child.getBottom();
                c.drawRect(child.getLeft(), top, child.getRight(), top + builder.sizeProvider.dividerSize(), paint);
            }
        }
    }

    public static class Builder {
        public final Context context;
        /**
         * Defaults to colour 0 and a height of 1 px. Either default can be replaced before the
         * decoration is built.
         */
        public ColorProvider colorProvider = new FixedColorProvider(this, 0);
        public SizeProvider sizeProvider = new FixedSizeProvider(this, 1);
        public boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public interface ColorProvider {
        int dividerColor();
    }

    public interface SizeProvider {
        int dividerSize();
    }
}
