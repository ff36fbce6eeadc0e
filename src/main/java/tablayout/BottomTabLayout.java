/*
 * Horizontal tab bar that tracks one selected index and, through setSelect, unchecks the old item,
 * checks the new one and notifies two listener lists. Callers fill items themselves; the index
 * refers to that list, not to the child views.
 */
package tablayout;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import tabitem.BottomTabItem;
import tablistener.OnTabSelectListener;
import tablistener.TabSelectedListener;

/**
 * Row of equally wide tab items with one selected; tells its listeners when the selection changes.
 */
public class BottomTabLayout extends LinearLayout {
    public final List<BottomTabItem> items = new ArrayList<>();
    /**
     * -1 means nothing is selected yet.
     */
    public int selectedIndex = -1;
    public final List<TabSelectedListener> selectedListeners = new ArrayList<>();
    public final List<OnTabSelectListener> selectListeners = new ArrayList<>();

    public BottomTabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Zero width with weight 1 makes children added without their own params share the width
        // equally.
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    }

    /**
     * Adds to selectListeners, which are told of changes but not of repeats.
     */
    public void addSelectedListener(OnTabSelectListener listener) {
        selectListeners.add(listener);
    }

    /** Selects the item at index; tapping the selected one again only reports a repeat. */
    public void setSelect(int index) {
        // Out-of-range indexes are ignored without notifying anyone.
        if (index < 0 || index >= items.size()) {
            return;
        }
        if (index == selectedIndex) {
            for (TabSelectedListener listener : selectedListeners) {
                listener.onRepeat(index);
            }
            return;
        }
        int old = selectedIndex;
        selectedIndex = index;
        // On the first selection old is -1: no item is unchecked and listeners receive -1 as the
        // previous index.
        if (old >= 0) {
            items.get(old).setChecked(false);
        }
        items.get(index).setChecked(true);
        for (TabSelectedListener listener : selectedListeners) {
            listener.onSelected(index, old);
        }
        for (OnTabSelectListener listener : selectListeners) {
            listener.onSelected(index, old);
        }
    }
}
