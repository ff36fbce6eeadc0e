/*
 * Sends a sticky battery broadcast, opens BatteryCheckActivity, and checks that the screen shows
 * the level, charging status and temperature from that broadcast and records when the check
 * happened.
 */
package com.solroto.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.solroto.clean.ui.battery.BatteryCheckActivity;
import com.tranquility.apparatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apputil.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class BatteryCheckActivityTest {
    @Test
    public void showsTheBatteryInfoAndRecordsTheCheck() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.instance = app;
        // Level 40 on a scale of 50 gives the expected 80%, and the temperature extra is in tenths
        // of a degree, so 312 is shown as 31.2°C.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312);
        // The broadcast is sticky, so the activity's registration for ACTION_BATTERY_CHANGED
        // receives this intent at once.
        app.sendStickyBroadcast(battery);
        BatteryCheckActivity activity = Robolectric.buildActivity(BatteryCheckActivity.class).setup().get();
        assertEquals("80%", ((TextView) activity.findViewById(R.id.tv_battery_level)).getText().toString());
        assertEquals("充电中", ((TextView) activity.findViewById(R.id.tv_battery_status)).getText().toString());
        assertEquals("电池温度：31.2°C", ((TextView) activity.findViewById(R.id.tv_battery_temperature)).getText().toString());
        long checked = app.getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).getLong("battery_check_time", 0L);
        // The saved check time must fall within the last minute, showing that opening the screen
        // stored the current time.
        assertTrue(System.currentTimeMillis() - checked < 60000L);
    }
}
