/*
 * Builds a bottom-tab item in code: a vertical column with an icon over a 12 sp title, centred in
 * the item; setChecked swaps the icon drawable and the title colour.
 */
package navitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tabitem.BottomTabItem;

/**
 * Tab item with an icon above its title; the icon and title colour follow the checked state.
 */
public class NavigationItem extends BottomTabItem {
    /**
     * Both drawables should be set before setChecked is first called; a null one leaves the icon
     * empty.
     */
    public Drawable normalDrawable;
    public Drawable selectedDrawable;
    public final ImageView iconView;
    public final TextView titleView;

    public NavigationItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        // Gives 6 dp of padding above and below, converted with this view's density: at density 3
        // that is 18 px.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        column.setPadding(0, padding, 0, padding);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(12);
        column.addView(iconView);
        column.addView(titleView);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setChecked(boolean checked) {
        iconView.setImageDrawable(checked ? selectedDrawable : normalDrawable);
        // The colours are ARGB ints with full alpha, so neither title colour is see-through.
        titleView.setTextColor(checked ? 0xFF01D2A5 : 0xFF999999);
    }
}
