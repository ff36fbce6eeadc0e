/*
 * Opens several screens under Robolectric and checks that their view fields are bound and respond:
 * two lines of the permission screen, the network-error layout of the phone clean screen, which a
 * tap hides, two views of the scan fragment once it is added to a plain host activity, and the
 * title and content text views of a home tool item, which its setters write.
 */
package com.solroto.clean.ui.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solroto.clean.ui.clean.fragment.ScanCleanFragment;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;
import com.solroto.clean.ui.view.HomeToolTableItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoundScreensTest {
    @Test
    public void boundScreensOpenWithTheirViewsBound() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertNotNull(permission.line_xfc);
        assertNotNull(permission.line_dingwei);

        PhoneCleanActivity phoneClean = Robolectric.buildActivity(PhoneCleanActivity.class).setup().get();
        phoneClean.mLayoutNetError.setVisibility(View.VISIBLE);
        phoneClean.mLayoutNetError.performClick();
        // Runs whatever the tap posted to the main looper, so the visibility is read only after
        // any posted hide has happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, phoneClean.mLayoutNetError.getVisibility());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScanCleanFragment scan = new ScanCleanFragment();
        // commitNow adds the fragment and builds its view before it returns, so its bound fields
        // can be checked on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, scan).commitNow();
        assertNotNull(scan.tv_clean_count);
        assertNotNull(scan.view_lottie_top);

        HomeToolTableItemView item = new HomeToolTableItemView(host, Robolectric.buildAttributeSet().build());
        item.setTitle("清理");
        item.setContent("12MB");
        assertEquals("清理", item.tvTitle.getText().toString());
        assertEquals("12MB", item.tvContent.getText().toString());
    }
}
