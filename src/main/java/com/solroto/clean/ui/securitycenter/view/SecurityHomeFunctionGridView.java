/*
 * Builds a three-column GridLayout of six ItemView cells, one per check code. add wires each
 * cell's tap to report its code. refreshData asks every cell to redraw its state label. A cell's
 * state comes from isDue, which asks PrefsHelper for four checks and reads a saved timestamp for
 * auto-kill; the virus-update cell hides its label. The codes passed to add must match the cases
 * in isDue exactly, or a cell falls to the default and shows as done.
 */
package com.solroto.clean.ui.securitycenter.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tranquility.apparatus.R;

import app.clean.PrefsHelper;
import apputil.AppUtils;

/**
 * The security tab's function grid; each cell shows whether its check is due ("待检测") or was
 * done in the last three minutes ("已检测"), and a tap reports the cell's code.
 */
public final class SecurityHomeFunctionGridView extends GridLayout {
    public interface OnItemClickListener {
        void onItemClick(String code);
    }

    /** What the recommendation bar offers: its code (item_rcm_*), title and text. */
    public static final class RecommendModel {
        public final String code;
        public final String title;
        public final String content;

        public RecommendModel(String code, String title, String content) {
            this.code = code;
            this.title = title;
            this.content = content;
        }
    }

    public final ItemView wifiItemView;
    public final ItemView payItemView;
    public final ItemView accountItemView;
    public final ItemView virusUpdateItemView;
    public final ItemView softItemView;
    public final ItemView autoKillItemView;
    private OnItemClickListener onItemClickListener;

    public SecurityHomeFunctionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Six cells in three columns give two rows.
        setColumnCount(3);
        // Add order sets the child order and the grid position: wifi, pay and account fill the
        // first row; virus update, soft and auto-kill fill the second.
        wifiItemView = add("item_wifi", "WiFi安全", R.drawable.icon_finish_recommend_wifi_detection);
        payItemView = add("item_pay", "支付环境", R.drawable.icon_finish_recommend_pay_detection);
        accountItemView = add("item_account", "账号检测", R.drawable.icon_finish_recommend_account_detection);
        virusUpdateItemView = add("item_virus_update", "病毒库更新", R.drawable.icon_finish_recommend_all_kill_virus);
        softItemView = add("item_soft", "软件检测", R.drawable.icon_finish_recommend_soft_detection);
        autoKillItemView = add("item_auto_kill", "自动杀毒", R.drawable.icon_finish_recommend_auto_kill_virus);
    }

    /**
     * The code is captured by the click lambda, so each cell always reports the code it was
     * created with.
     */
    private ItemView add(String code, String title, int icon) {
        ItemView item = new ItemView(getContext(), code, title, icon);
        // Weight 1f on both specs makes cells share the free space equally across the row and
        // column.
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        // Width 0 lets the column weight set the cell's width instead of its content.
        lp.width = 0;
        addView(item, lp);
        item.setOnClickListener(v -> {
            // The listener is read at click time, so it may be set after construction.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(code);
            }
        });
        return item;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Every child is cast to ItemView; this holds only while add is the one place children are
     * added.
     */
    public void refreshData() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ItemView) getChildAt(i)).refreshState();
        }
    }

    /** Whether the cell's check is due; the virus library update has no schedule. */
    static boolean isDue(String code) {
        // Unknown codes, including item_virus_update, fall to default and count as not due.
        switch (code) {
            case "item_wifi":
                return PrefsHelper.isWifiDetectionDue();
            case "item_pay":
                return PrefsHelper.isPayDetectionDue();
            case "item_account":
                return PrefsHelper.isAccountDetectionDue();
            case "item_soft":
                return PrefsHelper.isSoftCheckDue();
            case "item_auto_kill":
                // If the timestamp was never saved, getLong returns 0, so the elapsed time is the
                // whole current time and the cell is due.
                long opened = AppUtils.getContext().getSharedPreferences(PrefsHelper.CACHES, Context.MODE_PRIVATE)
                        .getLong("save_auto_kill_virus_time", 0L);
                // The comparison is strict, so exactly DUE_INTERVAL after saving is still not due.
                // For example, saved at T and checked at T + DUE_INTERVAL + 1 means due.
                return System.currentTimeMillis() - opened > PrefsHelper.DUE_INTERVAL;
            default:
                return false;
        }
    }

    /**
     * One grid cell. Its icon and title are set once in the constructor, and only the state label
     * changes afterwards.
     */
    public static final class ItemView extends LinearLayout {
        public final String code;
        private final TextView state;

        ItemView(Context context, String code, String title, int icon) {
            super(context);
            this.code = code;
            LayoutInflater.from(context).inflate(R.layout.view_security_grid_item, this, true);
            ((ImageView) findViewById(R.id.grid_icon)).setImageResource(icon);
            ((TextView) findViewById(R.id.grid_title)).setText(title);
            // Kept in a field so refreshState can change its text and color without looking it up
            // again.
            state = findViewById(R.id.grid_state);
        }

        public void refreshState() {
            // This cell has no schedule, so its label is removed from layout; it is never shown
            // again.
            if ("item_virus_update".equals(code)) {
                state.setVisibility(View.GONE);
                return;
            }
            boolean due = isDue(code);
            // Text and color switch together from the same due value, so the label's wording and
            // its color always agree.
            state.setText(due ? "待检测" : "已检测");
            state.setTextColor(due ? Color.parseColor("#FFFF4115") : Color.parseColor("#FF28D1A7"));
        }
    }
}
