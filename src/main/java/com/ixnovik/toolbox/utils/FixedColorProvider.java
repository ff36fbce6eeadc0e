/*
 * Gives the divider decoration the same colour, the one passed in, for every divider.
 */
package com.ixnovik.toolbox.utils;

/** Every divider in one colour. */
public class FixedColorProvider implements HorizontalDividerItemDecoration.ColorProvider {
    private final int color;

    public FixedColorProvider(HorizontalDividerItemDecoration.Builder builder, int color) {
        this.color = color;
    }

    @Override
    public int dividerColor() {
        // Returns the colour fixed at construction, whatever the item.
        return color;
    }
}
