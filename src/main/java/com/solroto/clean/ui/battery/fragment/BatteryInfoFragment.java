/*
 * Fills the battery page once, in onViewCreated, from the system's last battery broadcast. Two
 * static helpers turn the broadcast's status and health codes into the labels shown. No receiver
 * stays registered, so the numbers are not refreshed while the page is open.
 */
package com.solroto.clean.ui.battery.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tranquility.apparatus.R;

import app.clean.PrefsHelper;

/**
 * The battery check page BatteryCheckActivity shows: level, charging state, health, temperature
 * and voltage from the system's last battery broadcast. Opening it records battery_check_time,
 * which the security tab's battery bar reads (a new check only after three minutes).
 */
public final class BatteryInfoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_battery_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back arrow does the host activity's back press.
        view.findViewById(R.id.img_back).setOnClickListener(v -> requireActivity().onBackPressed());
        ((TextView) view.findViewById(R.id.tv_title_name)).setText("电池检测");
        // With a null receiver, registerReceiver registers nothing and returns the sticky
        // ACTION_BATTERY_CHANGED intent, or null if there is none.
        Intent battery = requireContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // With no broadcast the text views keep their layout text, but the check time below is
        // still recorded.
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // The level is scaled to a percentage: level 45 with scale 50 gives 90%. A missing
            // scale extra counts as 100, and a zero or negative scale shows the raw level.
            int percent = scale > 0 ? level * 100 / scale : level;
            ((TextView) view.findViewById(R.id.tv_battery_level)).setText(percent + "%");
            ((TextView) view.findViewById(R.id.tv_battery_status)).setText(statusText(battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)));
            ((TextView) view.findViewById(R.id.tv_battery_health)).setText("电池健康：" + healthText(battery.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)));
            ((TextView) view.findViewById(R.id.tv_battery_temperature)).setText("电池温度：" + battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + "°C");
            ((TextView) view.findViewById(R.id.tv_battery_voltage)).setText("电池电压：" + battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + "mV");
        }
        // This runs whether or not a broadcast was found.
        PrefsHelper.markDone("battery_check_time");
    }

    /**
     * DISCHARGING and NOT_CHARGING share one label, and any other code, including
     * BATTERY_STATUS_UNKNOWN, falls to 未知.
     */
    static String statusText(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "充电中";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "已充满";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "未充电";
            default:
                return "未知";
        }
    }

    /**
     * Dead, over-voltage, unspecified failure and cold all map to the one abnormal label; any code
     * not listed maps to 未知.
     */
    static String healthText(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return "良好";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return "过热";
            case BatteryManager.BATTERY_HEALTH_DEAD:
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
            case BatteryManager.BATTERY_HEALTH_COLD:
                return "异常";
            default:
                return "未知";
        }
    }
}
