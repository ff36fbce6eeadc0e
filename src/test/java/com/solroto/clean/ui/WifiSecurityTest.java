/*
 * Tests WifiSecurityActivity's result page for a fast and a slow Wi-Fi link, and follows the slow
 * case through the speed-up screen to its finish page. Each test installs a shadowed WifiInfo with
 * a chosen link speed before building the activity, then waits for the result view, because the
 * measurement finishes off the main thread. Results are read from the title, the speed-up button,
 * the expandable result list and the "key_caches_files" preferences.
 */
package com.solroto.clean.ui;

import static com.ixnovik.toolbox.sound.SoundResultActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solroto.clean.ui.main.activity.NetWorkActivity;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.toolbox.WifiSecurityActivity;
import com.tranquility.apparatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;


import apputil.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class WifiSecurityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppUtils.instance = app;
    }

    /**
     * Builds a WifiInfo with the given link speed and a -40 signal, installs it as the connection
     * info before the activity reads it, then waits until sub_title exists.
     */
    private WifiSecurityActivity measure(int linkSpeedMbps) throws InterruptedException {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setLinkSpeed(linkSpeedMbps);
        shadowOf(info).setRssi(-40);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        WifiSecurityActivity activity = Robolectric.buildActivity(WifiSecurityActivity.class).setup().get();
        // the gateway is measured on the io scheduler; the result page follows on the main thread
        await(() -> activity.findViewById(R.id.sub_title) != null);
        return activity;
    }

    private static String text(WifiSecurityActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fastLinkNeedsNoSpeedUp() throws InterruptedException {
        // A 20 Mbps link shows as 2.5MB/s (20 / 8) in the first result group, hides the speed-up
        // button, and stores the detection time.
        WifiSecurityActivity activity = measure(20);
        assertEquals("放心使用", text(activity, R.id.sub_title));
        assertEquals(View.GONE, activity.findViewById(R.id.go_net_speed_button).getVisibility());
        ExpandableListView list = activity.findViewById(R.id.expand_list_view);
        assertEquals("网络最大速度:  2.5MB/s", ((u7.ResultGroup) list.getExpandableListAdapter().getGroup(0)).title);
        assertTrue(app.getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).getLong("save_wifi_detection_time", 0L) > 0L);
    }

    @Test
    public void slowLinkSpeedsUpThenShowsTheNetworkFinishPage() throws InterruptedException {
        // A zero link speed gives the low-speed advice and a speed-up button that starts
        // NetWorkActivity and finishes this one.
        WifiSecurityActivity activity = measure(0);
        assertEquals("当前网速过低建议加速！", text(activity, R.id.sub_title));
        activity.findViewById(R.id.go_net_speed_button).performClick();
        Intent speedUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(NetWorkActivity.class.getName(), speedUp.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The speed-up screen is built from the captured intent; after four seconds it has opened
        // the finish page for function 8 and stored the same percentage text that it shows.
        NetWorkActivity network = Robolectric.buildActivity(NetWorkActivity.class, speedUp).setup().get();
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        String percent = ((TextView) network.findViewById(R.id.tv_num)).getText().toString();
        Intent finish = shadowOf(network).getNextStartedActivity();
        assertEquals(NewCleanSecurityFinishPlusActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(8, finish.getIntExtra("function_id", 0));
        assertEquals(percent, app.getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).getString("save_speed_network_value", null));
    }
}
