/*
 * Walks SoftCheckActivity from its start button through the checking fragment to the finish page,
 * checking what it stores in the "key_caches_files" preferences along the way.
 */
package com.solroto.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.softwarecheck.SoftCheckActivity;
import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckingFragment;
import com.tranquility.apparatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import apputil.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SoftCheckTest {
    private SharedPreferences caches;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.instance = app;
        caches = app.getSharedPreferences("key_caches_files", Context.MODE_PRIVATE);
    }

    @Test
    public void startThenCheckingThenFinishPage() {
        SoftCheckActivity activity = Robolectric.buildActivity(SoftCheckActivity.class).setup().get();
        activity.findViewById(R.id.start_check).performClick();
        // Idling runs the posted fragment transaction, so the checking fragment is in
        // frame_layout, and the guide tag is stored as shown at the same time.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof SoftCheckingFragment);
        assertEquals("has_show", caches.getString("soft_check_guid_show_tag", null));

        // Advancing nine seconds lets the checking phase finish: the finish page is started with
        // the software-check title, the check time is stored and the activity finishes.
        ShadowLooper.idleMainLooper(9, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCleanFinishPlusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("软件检测", next.getStringExtra("title"));
        assertTrue(caches.getLong("soft_check_time", 0L) > 0L);
        assertTrue(activity.isFinishing());
    }
}
