/*
 * Robolectric tests drive AutomaticVirusActivity through its bottom button, its time-picker dialog
 * and its list, then check what it writes under "virus_time_list" in the "key_virus_time"
 * preferences. The button's label and its action depend on whether overlay drawing is allowed, so
 * each test fixes that with ShadowSettings before it builds the activity. Stored times are
 * compared as JSON text with hour, minute and switch fields in that order, so the assertions hold
 * only while the activity keeps that field order.
 */
package com.solroto.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.tranquility.apparatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import apputil.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AutomaticVirusActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The code under test reaches the application through the static AppUtils.instance, so it
        // must be set before any activity is built.
        AppUtils.instance = app;
    }

    /**
     * Reads the stored JSON array straight from preferences; null means the activity has saved
     * nothing yet.
     */
    private String savedList() {
        return app.getSharedPreferences("key_virus_time", Context.MODE_PRIVATE).getString("virus_time_list", null);
    }

    @Test
    public void withoutOverlayPermissionTheButtonOpensTheSettingsDialog() {
        // Without overlay permission the bottom button does not add a time; it opens a dialog that
        // leads to the system settings.
        ShadowSettings.setCanDrawOverlays(false);
        AutomaticVirusActivity activity = Robolectric.buildActivity(AutomaticVirusActivity.class).setup().get();
        Button button = activity.findViewById(R.id.tv_bottom_button);
        assertEquals("立即开启", button.getText().toString());
        button.performClick();
        // The dialog's open button is found through the dialog window, and the intent it starts
        // must ask for the overlay settings page of this app's own package.
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.bt_open_now).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.getAction());
        assertEquals("package:" + app.getPackageName(), started.getDataString());
    }

    @Test
    public void addsTimesRejectsDuplicatesAndSavesSwitches() {
        ShadowSettings.setCanDrawOverlays(true);
        AutomaticVirusActivity activity = Robolectric.buildActivity(AutomaticVirusActivity.class).setup().get();
        Button button = activity.findViewById(R.id.tv_bottom_button);
        assertEquals("添加时间", button.getText().toString());
        button.performClick();
        TimePicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.tp_time_picker);
        picker.setHour(7);
        picker.setMinute(5);
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        confirm.performClick();
        // A newly added time is stored with its switch on.
        assertTrue(savedList().contains("\"hour\":7,\"minute\":5,\"switch\":true"));

        // Confirming the same 07:05 a second time is refused with a toast instead of storing a
        // duplicate entry.
        confirm.performClick();
        assertEquals("已存在该时间", ShadowToast.getTextOfLatestToast());

        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // Idling the looper and then giving the list a measure and a 1080 by 1920 layout makes it
        // bind view holders; without a layout, findViewHolderForAdapterPosition returns null.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The list holds two rows: the added 07:05 and a 19:30 entry that the next steps find at
        // position 0.
        assertEquals(2, list.getAdapter().getItemCount());
        Switch first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sw_switch);
        first.performClick();
        // Toggling the first row's switch rewrites the saved list, which must then start with the
        // 19:30 entry with its switch true.
        assertTrue(savedList().startsWith("[{\"hour\":19,\"minute\":30,\"switch\":true}"));
    }

    @Test
    public void refusesTheTwentyFirstTime() {
        ShadowSettings.setCanDrawOverlays(true);
        // Seeds twenty entries, hours 0 to 19 at minute 0 with every switch off, before the
        // activity loads them, so the list is already at its limit.
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < 20; i++) {
            json.append(i == 0 ? "" : ",").append("{\"hour\":").append(i).append(",\"minute\":0,\"switch\":false}");
        }
        app.getSharedPreferences("key_virus_time", Context.MODE_PRIVATE).edit()
                .putString("virus_time_list", json.append("]").toString()).commit();
        AutomaticVirusActivity activity = Robolectric.buildActivity(AutomaticVirusActivity.class).setup().get();
        activity.findViewById(R.id.tv_bottom_button).performClick();
        TimePicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.tp_time_picker);
        picker.setHour(23);
        picker.setMinute(59);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Adding a 21st time, 23:59, is refused with a toast, and the saved list still lacks any
        // hour 23 entry.
        assertEquals("已经达到上限", ShadowToast.getTextOfLatestToast());
        assertNotNull(savedList());
        assertTrue(!savedList().contains("\"hour\":23"));
    }
}
