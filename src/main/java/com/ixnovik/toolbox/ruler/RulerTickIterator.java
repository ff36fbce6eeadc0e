/*
 * Steps through the tick marks of a VerticalRulerView scale, turning a running index into a value,
 * a pixel position and a length weight, and stops once the position passes limit.
 */
package com.ixnovik.toolbox.ruler;

import java.util.Iterator;

public class RulerTickIterator implements Iterator {

    public final VerticalRulerView.Scale owner;
    public final int limit;
    public int index;
    public VerticalRulerView.Scale.Tick tick;

    public RulerTickIterator(VerticalRulerView.Scale owner, int limit) {
        this.owner = owner;
        this.limit = limit;
        index = 0;
        tick = owner.new Tick();
    }

    /**
     * Mode 0 steps 0.25 per index, mode 1 steps 0.1 and any other mode 0; index 6 in mode 0 gives
     * 1.5.
     */
    public final float scaledValue() {
        float floatValue = (float) index;
        int mode = owner.mode;
        return floatValue * (mode == 0 ? 0.25f : mode == 1 ? 0.1f : 0.0f);
    }

    @Override
    public boolean hasNext() {
        // A tick whose truncated position equals limit is still produced.
        return ((int) ((scaledValue() * owner.zoom()))) <= limit;
    }

    @Override
    public Object next() {
        tick.value = scaledValue();
        tick.position = (int) ((scaledValue() * owner.zoom()));
        // One Tick object is overwritten on every call, so callers must read it before calling
        // next again.
        VerticalRulerView.Scale.Tick current = tick;
        current.weight = weightForIndex(index);
        index++;
        return current;
    }

    // Full length on whole units, 0.75 on half units, 0.5 on the remaining ticks.
    private float weightForIndex(int tickIndex) {
        int mode = owner.mode;
        if (mode != 0) {
            if (mode != 1) {
                return 0.0f;
            }
            if (tickIndex % 10 != 0) {
                return tickIndex % 5 == 0 ? 0.75f : 0.5f;
            }
            return 1.0f;
        } else if (tickIndex % 4 != 0) {
            return tickIndex % 2 != 0 ? 0.5f : 0.75f;
        } else {
            return 1.0f;
        }
    }

    @Override
    public void remove() {
    }
}
