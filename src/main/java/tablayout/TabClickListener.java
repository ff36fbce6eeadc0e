package tablayout;

import android.view.View;

import tabitem.BottomTabItem;

/**
 * Selects its item in the tab layout when the item is tapped.
 */
public final class TabClickListener implements View.OnClickListener {
    private final BottomTabLayout tabLayout;
    private final BottomTabItem tabItem;

    public TabClickListener(BottomTabLayout tabLayout, BottomTabItem tabItem) {
        this.tabLayout = tabLayout;
        this.tabItem = tabItem;
    }

    @Override
    public void onClick(View view) {
        tabLayout.setSelect(tabLayout.items.indexOf(tabItem));
    }
}
