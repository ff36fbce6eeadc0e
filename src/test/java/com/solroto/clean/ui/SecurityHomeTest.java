/*
 * Tests the routing of SecurityHomeActivity, where each grid item and bar starts its own screen,
 * and checks that its header text changes once a full scan completes. The activity is built in
 * setUp and shared by the steps of each test. Some routes depend on state that the test changes
 * between clicks: a stored battery check time, and whether a Wi-Fi network is active.
 */
package com.solroto.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.battery.BatteryCheckActivity;
import com.solroto.clean.ui.securitycenter.SecurityHomeActivity;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.softwarecheck.SoftCheckActivity;
import com.solroto.clean.ui.toolbox.CameraScanActivity;
import com.solroto.clean.ui.toolbox.WifiSecurityActivity;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;
import com.tranquility.apparatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import apputil.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SecurityHomeTest {
    private Application app;
    private SecurityHomeActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppUtils.instance = app;
        activity = Robolectric.buildActivity(SecurityHomeActivity.class).setup().get();
    }

    /**
     * Pops the next queued activity start, so each call reads the intent of one click, in click
     * order.
     */
    private String nextStarted() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private String des() {
        return ((TextView) activity.findViewById(R.id.tv_des)).getText().toString();
    }

    @Test
    public void gridAndBarsRouteToTheirScreens() {
        SecurityHomeFunctionGridView grid = activity.findViewById(R.id.function_gridView);
        grid.autoKillItemView.performClick();
        assertEquals(AutomaticVirusActivity.class.getName(), nextStarted());
        grid.wifiItemView.performClick();
        assertEquals(WifiSecurityActivity.class.getName(), nextStarted());
        grid.softItemView.performClick();
        assertEquals(SoftCheckActivity.class.getName(), nextStarted());
        activity.findViewById(R.id.tv_allKillVirus).performClick();
        assertEquals(VirusKillOverallActivity.class.getName(), nextStarted());

        // With no battery check recorded, the battery bar opens the check screen; once a check
        // time is stored, the same bar goes to the finish page instead.
        activity.findViewById(R.id.bar_battery).performClick();
        assertEquals(BatteryCheckActivity.class.getName(), nextStarted());
        app.getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).edit()
                .putLong("battery_check_time", System.currentTimeMillis()).commit();
        activity.findViewById(R.id.bar_battery).performClick();
        assertEquals(NewCleanSecurityFinishPlusActivity.class.getName(), nextStarted());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the camera bar only shows a toast; a connected Wi-Fi network info
        // then lets the same bar open the camera scan.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.bar_camera).performClick();
        assertEquals("请先连接wifi后使用", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.findViewById(R.id.bar_camera).performClick();
        assertEquals(CameraScanActivity.class.getName(), nextStarted());
    }

    @Test
    public void headerTurnsProtectedWhenTheFullScanCompletes() {
        // Before any full scan the header shows its low-level text.
        assertEquals("安全等级偏低", des());
        app.getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).edit()
                .putLong("kill_virus_overall_time", System.currentTimeMillis()).commit();
        // The full scan's end opens its finish page with used=true, which posts FunctionCompleteEvent(107).
        NewCleanSecurityFinishPlusActivity.Companion.start(app, 107, true);
        assertEquals("全盘保护已开启", des());
    }
}
