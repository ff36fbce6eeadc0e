/*
 * Gives the divider decoration the same height in pixels, the one passed in, for every divider.
 */
package com.ixnovik.toolbox.utils;

/** Every divider the same height in px. */
public class FixedSizeProvider implements HorizontalDividerItemDecoration.SizeProvider {
    private final int size;

    public FixedSizeProvider(HorizontalDividerItemDecoration.Builder builder, int size) {
        this.size = size;
    }

    @Override
    public int dividerSize() {
        // Returns the height fixed at construction, for every divider.
        return size;
    }
}
