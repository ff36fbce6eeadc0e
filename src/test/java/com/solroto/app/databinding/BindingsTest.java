/*
 * Checks that view bindings from several modules inflate and expose their child views. It also
 * checks that bind() on a view lacking a required id throws a NullPointerException whose message
 * ends with that id.
 */
package com.solroto.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solroto.base.databinding.BaseErrorViewBinding;
import com.solroto.base.databinding.BaseToolbarBinding;
import com.solroto.widget.databinding.WidgetLayoutWithdrawBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void layoutsBindTheirViews() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        JunkComTranquilityApparatusPlgPbwsadb29ActivityOrauib1Binding junk =
                JunkComTranquilityApparatusPlgPbwsadb29ActivityOrauib1Binding.inflate(inflater, parent, true);
        assertEquals(junk.getRoot(), parent.getChildAt(0));
        assertNotNull(JunkComTranquilityApparatusPlgVdfwqa0ActivityNzszac2Binding.inflate(inflater).tvText);
        assertNotNull(BaseErrorViewBinding.inflate(inflater).tvReload);
        assertNotNull(BaseToolbarBinding.inflate(inflater).divider);
        assertNotNull(WidgetLayoutWithdrawBinding.inflate(inflater).tvWithdraw);
    }

    @Test
    public void missingViewIsNamed() {
        try {
            // A bare LinearLayout has none of the layout's ids, so binding fails on the missing
            // view, and the test expects it to name iv_no_net.
            BaseErrorViewBinding.bind(new LinearLayout(RuntimeEnvironment.getApplication()));
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().endsWith("id/iv_no_net"));
        }
    }
}
