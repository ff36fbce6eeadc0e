/*
 * Drives the torch home screen. Three boolean fields hold which of torch or SOS mode is selected,
 * whether the light is on, and whether the battery dialog was already shown. The mode and switch
 * click handlers bound in onViewCreated change those fields and call update, which redraws the
 * switch and mode labels, resets TorchBlinker and then applies the current state. Other buttons
 * open privacy settings, the screen lamp, the compass or the battery dialog, and an ad is loaded
 * into adContainer2.
 */
package com.ixnovik.toolbox.torch;

import extensions.ViewClickBinder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.os.BundleKt;

import app.device.TorchBlinker;
import app.fragment.FragmentUtils;

import ads.AdLoader;

import com.solroto.base.binding.BindingFragment;
import com.tranquility.apparatus.R;
import com.ixnovik.privacy.ui.PrivacySettingsActivity;
import com.ixnovik.toolbox.battery.BatteryOptDialogFragment;
import com.ixnovik.toolbox.compass.CompassActivity;
import com.ixnovik.toolbox.databinding.ToolboxFragmentTorchHomeBinding;
import com.ixnovik.toolbox.lamp.LampActivity;

import toast.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class TorchHomeFragment extends BindingFragment<ToolboxFragmentTorchHomeBinding> {

    /**
     * A value of true selects torch mode and false selects SOS; the screen starts in torch mode
     * with the light off.
     */
    private boolean isTorchMode = true;
    private boolean isTorchOn = false;
    /**
     * This is set once the battery dialog has been shown and is never reset, so later taps only
     * show a toast until a new fragment instance is created.
     */
    private boolean alreadyOpt = false;

    /**
     * This both redraws the views and drives the hardware, so each mode or switch change goes
     * through here to keep the two in step.
     */
    private void update(Context context) {
        int switchRes = isTorchOn ? R.mipmap.__toolbox_torch_home_on : R.mipmap.__toolbox_torch_home_off;
        getBinding().ivTorchSwitch.setImageResource(switchRes);

        boolean torchMode = isTorchMode;
        int torchRes = torchMode ? R.mipmap.__toolbox_torch_mode_on : R.mipmap.__toolbox_torch_mode_off;
        // Colors are packed ARGB ints: -1 is 0xFFFFFFFF (opaque white) and -13421773 is 0xFF333333
        // (dark grey), and the selected mode label gets white.
        int torchColor = torchMode ? -1 : -13421773;
        getBinding().tvTorchMode.setCompoundDrawablesRelativeWithIntrinsicBounds(torchRes, 0, 0, 0);
        getBinding().tvTorchMode.setTextColor(torchColor);

        boolean sosMode = isTorchMode;
        // The SOS label takes the opposite images and colors from the torch label, so exactly one
        // label is highlighted; for example, isTorchMode false gives the SOS "on" image and white
        // text.
        int sosRes = sosMode ? R.mipmap.__toolbox_sos_mode_off : R.mipmap.__toolbox_sos_mode_on;
        int sosColor = sosMode ? -13421773 : -1;
        getBinding().tvSosMode.setCompoundDrawablesRelativeWithIntrinsicBounds(sosRes, 0, 0, 0);
        getBinding().tvSosMode.setTextColor(sosColor);

        // Switch both modes off first, then apply the state to the selected mode only.
        TorchBlinker blinker = TorchBlinker.INSTANCE;
        blinker.setTorchMode(context, false);
        blinker.toggle(context, false);
        // Example: switching from torch to SOS with the light on first turns the torch off through
        // setTorchMode(false), and then toggle(true) starts SOS.
        if (isTorchMode) {
            blinker.setTorchMode(requireContext(), isTorchOn);
        } else {
            blinker.toggle(requireContext(), isTorchOn);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Syncs the views and the blinker with the current field values as soon as the view
        // exists.
        update(requireContext());
        ViewClickBinder.onClick(getBinding().ivSettings, new Function1<ImageView, Unit>() {
            @Override
            public Unit invoke(ImageView imageView) {
                TorchHomeFragment torchHomeFragment = TorchHomeFragment.this;
                Intent intent = new Intent(FragmentUtils.getActivity(torchHomeFragment), PrivacySettingsActivity.class);
                intent.putExtras(BundleKt.bundleOf());
                FragmentUtils.startForResult(torchHomeFragment, intent, null);
                return Unit.INSTANCE;
            }
        });
        ViewClickBinder.onClick(getBinding().ivTorchSwitch, new Function1<ImageView, Unit>() {
            @Override
            public Unit invoke(ImageView imageView) {
                // Flipping the flag is not enough on its own; update pushes the new on/off state
                // to whichever mode is selected.
                TorchHomeFragment.this.isTorchOn = !TorchHomeFragment.this.isTorchOn;
                TorchHomeFragment.this.update(TorchHomeFragment.this.requireContext());
                return Unit.INSTANCE;
            }
        });
        ViewClickBinder.onClick(getBinding().modeTorch, new Function1<FrameLayout, Unit>() {
            @Override
            public Unit invoke(FrameLayout frameLayout) {
                // The guard skips update when torch mode is already selected, so repeated taps do
                // not reset and restart the blinker.
                if (!TorchHomeFragment.this.isTorchMode) {
                    TorchHomeFragment.this.isTorchMode = true;
                    TorchHomeFragment.this.update(TorchHomeFragment.this.requireContext());
                }
                return Unit.INSTANCE;
            }
        });
        ViewClickBinder.onClick(getBinding().modeSos, new Function1<FrameLayout, Unit>() {
            @Override
            public Unit invoke(FrameLayout frameLayout) {
                // This is the same guard for SOS: a tap on the already selected mode does nothing.
                if (TorchHomeFragment.this.isTorchMode) {
                    TorchHomeFragment.this.isTorchMode = false;
                    TorchHomeFragment.this.update(TorchHomeFragment.this.requireContext());
                }
                return Unit.INSTANCE;
            }
        });
        ViewClickBinder.onClick(getBinding().actionScreenLight, new Function1<FrameLayout, Unit>() {
            @Override
            public Unit invoke(FrameLayout frameLayout) {
                Context ctx = requireContext();
                ctx.startActivity(new Intent(ctx, LampActivity.class));
                return Unit.INSTANCE;
            }
        });
        ViewClickBinder.onClick(getBinding().actionBatteryOpt, new Function1<FrameLayout, Unit>() {
            @Override
            public Unit invoke(FrameLayout frameLayout) {
                if (TorchHomeFragment.this.alreadyOpt) {
                    // The toast says the battery is already in its best state and needs no further
                    // optimization.
                    ToastUtils.show(Toast.makeText(TorchHomeFragment.this.requireContext(), "您的电池已经达到最佳状态,无需再次优化", Toast.LENGTH_SHORT));
                } else {
                    // The flag is set as soon as the dialog is shown, whatever the user then does
                    // in it.
                    new BatteryOptDialogFragment().show(FragmentUtils.findFragmentManager(TorchHomeFragment.this));
                    TorchHomeFragment.this.alreadyOpt = true;
                }
                return Unit.INSTANCE;
            }
        });
        ViewClickBinder.onClick(getBinding().actionCompass, new Function1<FrameLayout, Unit>() {
            @Override
            public Unit invoke(FrameLayout frameLayout) {
                Context ctx = requireContext();
                ctx.startActivity(new Intent(ctx, CompassActivity.class));
                return Unit.INSTANCE;
            }
        });
        FrameLayout frameLayout = getBinding().adContainer2;
        // The ad slot is chosen by the string resource ad_torch_home_bottom.
        AdLoader.load(frameLayout, R.string.ad_torch_home_bottom);
    }

}
