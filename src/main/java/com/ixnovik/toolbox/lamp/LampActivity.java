/*
 * Runs a full-screen lamp with three modes: plain screen light, flashing warning light and cycling
 * color light, picked by tapping one of three labels. Each mode switch highlights its label and
 * shows only its matching background view. A seek bar controls this window's brightness, starting
 * from the system brightness setting, with plus and minus buttons moving it in steps. onCreate
 * wires all listeners and then selects screen-light mode.
 */
package com.ixnovik.toolbox.lamp;

import toolbar.ToolbarFactory;

import extensions.ViewClickBinder;

import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.binding.BindingActivity;
import com.ixnovik.toolbox.databinding.ToolboxActivityLampBinding;

import style.ActivityStyle;

public final class LampActivity extends BindingActivity<ToolboxActivityLampBinding> {
    /**
     * Label color for unselected modes: white with 0x66 alpha, so partly transparent.
     */
    private final int colorUnChecked = 0x66FFFFFF;
    /**
     * -1 is 0xFFFFFFFF, opaque white, marking the selected mode.
     */
    private final int colorChecked = -1;
    /**
     * Seek bar progress change per increase or decrease tap.
     */
    private static final int STEP = 10;

    @Override
    public ActivityStyle attachStyle() {
        return ActivityStyle.Presets.IMMERSIVE;
    }

    @Override
    public View createToolbar() {
        // Shows the toolbar's back button, tints it white, and routes its clicks to onBackPressed.
        return ToolbarFactory.springToolbar(this, binding -> {
            View back = binding.back;
            back.setVisibility(View.VISIBLE);
            ViewClickBinder.onClick(binding.back, new BackButtonHandler(this));
            binding.back.setColorFilter(Color.WHITE);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        if (immersionBar != null) {
            // Clears status and navigation bar colors and turns off system window fitting, so
            // content draws under both bars; init applies the settings.
            immersionBar.statusBarDarkFont(false, 0.2f);
            immersionBar.getBarParams().statusBarColor = 0;
            immersionBar.getBarParams().navigationBarColor = 0;
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }

    /**
     * The three switch methods differ only in which label is white and which background is
     * visible, so exactly one background shows at a time.
     */
    private final void switchModeScreenLight() {
        getBinding().tvScreen.setTextColor(colorChecked);
        getBinding().tvWarn.setTextColor(colorUnChecked);
        getBinding().tvColor.setTextColor(colorUnChecked);
        View bgScreenLight = getBinding().bgScreenLight;
        bgScreenLight.setVisibility(View.VISIBLE);
        View bgWarningLight = getBinding().bgWarningLight;
        bgWarningLight.setVisibility(View.GONE);
        View bgColorLight = getBinding().bgColorLight;
        bgColorLight.setVisibility(View.GONE);
    }

    private final void switchModeWarningLight() {
        getBinding().tvScreen.setTextColor(colorUnChecked);
        getBinding().tvWarn.setTextColor(colorChecked);
        getBinding().tvColor.setTextColor(colorUnChecked);
        View bgScreenLight = getBinding().bgScreenLight;
        bgScreenLight.setVisibility(View.GONE);
        View bgWarningLight = getBinding().bgWarningLight;
        bgWarningLight.setVisibility(View.VISIBLE);
        View bgColorLight = getBinding().bgColorLight;
        bgColorLight.setVisibility(View.GONE);
    }

    private final void switchModeColorLight() {
        getBinding().tvScreen.setTextColor(colorUnChecked);
        getBinding().tvWarn.setTextColor(colorUnChecked);
        getBinding().tvColor.setTextColor(colorChecked);
        View bgScreenLight = getBinding().bgScreenLight;
        bgScreenLight.setVisibility(View.GONE);
        View bgWarningLight = getBinding().bgWarningLight;
        bgWarningLight.setVisibility(View.GONE);
        View bgColorLight = getBinding().bgColorLight;
        bgColorLight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBinding().tvScreen.setOnClickListener(v -> switchModeScreenLight());
        getBinding().tvWarn.setOnClickListener(v -> switchModeWarningLight());
        getBinding().tvColor.setOnClickListener(v -> switchModeColorLight());

        float currentBrightness;
        try {
            // The system setting runs 0 to 255; dividing gives 0..1, so 128 becomes about 0.50 and
            // progress 50.
            currentBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
        } catch (Settings.SettingNotFoundException e) {
            // sneakyThrow lets the checked exception leave onCreate undeclared; the throw keyword
            // marks this branch as ending, so currentBrightness is definitely assigned below.
            throw sneakyThrow(e);
        }

        // Set before the listener is added, so this initial value does not change the window
        // brightness; only later changes do.
        getBinding().seekBarBrightness.setProgress((int) (currentBrightness * 100));
        getBinding().seekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 50 gives a brightness of 0.5 for this window only, leaving the system
                // setting unchanged.
                float brightness = progress / 100f;
                // window brightness must stay within 0..1
                if (brightness < 0.0f) {
                    brightness = 0.0f;
                } else if (brightness > 1.0f) {
                    brightness = 1.0f;
                }
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.screenBrightness = brightness;
                window.setAttributes(attributes);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Each tap moves progress by STEP, for example 50 to 60, and the seek bar's listener then
        // applies it to the window.
        getBinding().tvIncreaseBrightness.setOnClickListener(
                view -> getBinding().seekBarBrightness.setProgress(getBinding().seekBarBrightness.getProgress() + STEP));
        getBinding().tvDecreaseBrightness.setOnClickListener(
                view -> getBinding().seekBarBrightness.setProgress(getBinding().seekBarBrightness.getProgress() - STEP));

        // Selects screen-light mode so one background is visible on first display.
        switchModeScreenLight();
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final LampActivityCompanion Companion = new LampActivityCompanion(null);

    public static final class LampActivityCompanion {
        public LampActivityCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
