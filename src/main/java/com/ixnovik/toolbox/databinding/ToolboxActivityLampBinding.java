/*
 * Binds a lamp screen laid out in a ConstraintLayout that must hold a color light view, a plain
 * screen-light view, a warning light view, a brightness SeekBar and five TextViews. Inflate builds
 * the tree and calls bind, which resolves all nine children by id in a fixed order. It stops at
 * the first one that is missing and reports it by resource name. Only a complete lookup yields an
 * instance whose fields point at the live views.
 */
package com.ixnovik.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tranquility.apparatus.R;
import com.ixnovik.toolbox.lamp.ColorLightView;
import com.ixnovik.toolbox.lamp.WarningLightView;

public final class ToolboxActivityLampBinding implements ViewBinding {
    @NonNull
    public final ColorLightView bgColorLight;
    @NonNull
    public final View bgScreenLight;
    @NonNull
    public final WarningLightView bgWarningLight;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SeekBar seekBarBrightness;
    @NonNull
    public final TextView tvColor;
    @NonNull
    public final TextView tvDecreaseBrightness;
    @NonNull
    public final TextView tvIncreaseBrightness;
    @NonNull
    public final TextView tvScreen;
    @NonNull
    public final TextView tvWarn;

    /**
     * Arguments arrive in the same order bind looks the views up, and each one lands in the field
     * of the same name. Swapping two TextView arguments would compile but wire the wrong labels.
     */
    private ToolboxActivityLampBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ColorLightView colorLightView, @NonNull View view, @NonNull WarningLightView warningLightView, @NonNull SeekBar seekBar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = constraintLayout;
        this.bgColorLight = colorLightView;
        this.bgScreenLight = view;
        this.bgWarningLight = warningLightView;
        this.seekBarBrightness = seekBar;
        this.tvColor = textView;
        this.tvDecreaseBrightness = textView2;
        this.tvIncreaseBrightness = textView3;
        this.tvScreen = textView4;
        this.tvWarn = textView5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToolboxActivityLampBinding bind(@NonNull View view) {
        ColorLightView colorLightView = (ColorLightView) ViewBindings.findChildViewById(view, R.id.bgColorLight);
        // i is preset to bgScreenLight because that lookup has no else branch below. If
        // bgColorLight is found but bgScreenLight is not, control falls through with this value
        // still in i.
        int i = R.id.bgScreenLight;
        // Each successful lookup nests one level deeper, so the search order is color light,
        // screen light, warning light, seek bar, then the color, decrease, increase, screen and
        // warn labels.
        if (colorLightView != null) {
            View findViewById = ViewBindings.findChildViewById(view, R.id.bgScreenLight);
            if (findViewById != null) {
                WarningLightView warningLightView = (WarningLightView) ViewBindings.findChildViewById(view, R.id.bgWarningLight);
                if (warningLightView != null) {
                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBarBrightness);
                    if (seekBar != null) {
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvColor);
                        if (textView != null) {
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDecreaseBrightness);
                            if (textView2 != null) {
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvIncreaseBrightness);
                                if (textView3 != null) {
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvScreen);
                                    if (textView4 != null) {
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvWarn);
                                        if (textView5 != null) {
                                            return new ToolboxActivityLampBinding((ConstraintLayout) view, colorLightView, findViewById, warningLightView, seekBar, textView, textView2, textView3, textView4, textView5);
                                        }
                                        // From here outward, each else branch records the id whose
                                        // lookup just returned null. For example, if every view
                                        // through tvIncreaseBrightness is found but tvScreen is
                                        // not, i becomes tvScreen and that is the name reported.
                                        i = R.id.tvWarn;
                                    } else {
                                        i = R.id.tvScreen;
                                    }
                                } else {
                                    i = R.id.tvIncreaseBrightness;
                                }
                            } else {
                                i = R.id.tvDecreaseBrightness;
                            }
                        } else {
                            i = R.id.tvColor;
                        }
                    } else {
                        i = R.id.seekBarBrightness;
                    }
                } else {
                    i = R.id.bgWarningLight;
                }
            }
        } else {
            i = R.id.bgColorLight;
        }
        // Reached only when some lookup failed. Only the first missing id is named, even if later
        // views are absent too, and the root itself must be a ConstraintLayout for the cast above
        // to succeed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ToolboxActivityLampBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ToolboxActivityLampBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates detached so bind receives the ConstraintLayout root itself. A true z then
        // attaches it to viewGroup, which must therefore be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.__toolbox_activity_lamp, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
