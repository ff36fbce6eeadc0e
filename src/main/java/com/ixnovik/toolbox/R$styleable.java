/*
 * Holds a single static int array of twelve ids, listed in ascending order.
 */
package com.ixnovik.toolbox;

public final class R$styleable {

    public static final int[] RadiusLinearLayout = {
            2130968680,
            2130968919,
            2130969051,
            2130969052,
            2130969053,
            2130969241,
            2130969243,
            2130969524,
            2130969525,
            2130969526,
            2130969652,
            2130969998
    };
}
