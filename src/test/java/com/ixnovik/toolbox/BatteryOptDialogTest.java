/*
 * Shows BatteryOptDialogFragment in a bare AppCompatActivity and checks that the working group is
 * visible before any time passes. It then advances the main looper past the animation, so the done
 * group and a toast appear, taps OK, and checks that the fragment is gone from the manager.
 */
package com.ixnovik.toolbox;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnovik.toolbox.battery.BatteryOptDialogFragment;
import com.ixnovik.toolbox.databinding.ToolboxDialogFragmentBatteryOptBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/** E3: the optimisation animation runs to the done state and toasts; OK dismisses. */
@RunWith(RobolectricTestRunner.class)
public class BatteryOptDialogTest {

    @Test
    public void animationEndsInTheDoneStateWithAToast() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BatteryOptDialogFragment dialog = new BatteryOptDialogFragment();
        dialog.show(activity.getSupportFragmentManager());
        // show() only schedules the transaction; executing it creates the view, so the binding can
        // be read.
        activity.getSupportFragmentManager().executePendingTransactions();
        ToolboxDialogFragmentBatteryOptBinding binding = dialog.getBinding();
        assertEquals(View.VISIBLE, binding.groupWorking.getVisibility());
        assertEquals(View.GONE, binding.groupDone.getVisibility());

        // The dialog's frames run: the four one-second turns end the work.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals(View.GONE, binding.groupWorking.getVisibility());
        assertEquals(View.VISIBLE, binding.groupDone.getVisibility());
        assertEquals("您的电池已经达到最佳状态", ShadowToast.getTextOfLatestToast());

        binding.tvOk.performClick();
        ShadowLooper.idleMainLooper();
        // The fragment is looked up by its class-name tag; null means OK both dismissed and
        // removed it.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag(BatteryOptDialogFragment.class.getName()));
    }
}
