/*
 * Binds a settings screen: a LinearLayout root holding four SettingItem rows for feedback,
 * privacy, user and version. Inflate produces the tree and calls bind, which looks the rows up in
 * that order and gives up at the first missing one. Only a full match builds an instance, so every
 * public field is guaranteed non-null.
 */
package com.ixnovik.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solroto.widget.SettingItem;
import com.tranquility.apparatus.R;

public final class ToolboxActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SettingItem settingsFeedback;
    @NonNull
    public final SettingItem settingsPrivacy;
    @NonNull
    public final SettingItem settingsUser;
    @NonNull
    public final SettingItem settingsVersion;

    /**
     * Parameter order mirrors bind's lookup order, feedback, privacy, user, version. Each argument
     * is stored in the field of the same name.
     */
    private ToolboxActivitySettingsBinding(@NonNull LinearLayout linearLayout, @NonNull SettingItem settingItem, @NonNull SettingItem settingItem2, @NonNull SettingItem settingItem3, @NonNull SettingItem settingItem4) {
        this.rootView = linearLayout;
        this.settingsFeedback = settingItem;
        this.settingsPrivacy = settingItem2;
        this.settingsUser = settingItem3;
        this.settingsVersion = settingItem4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToolboxActivitySettingsBinding bind(@NonNull View view) {
        SettingItem settingItem = (SettingItem) ViewBindings.findChildViewById(view, R.id.settingsFeedback);
        // Starts as settingsPrivacy because the privacy lookup below has no else branch. If
        // feedback is found and privacy is not, this preset value is what gets reported.
        int i = R.id.settingsPrivacy;
        if (settingItem != null) {
            SettingItem settingItem2 = (SettingItem) ViewBindings.findChildViewById(view, R.id.settingsPrivacy);
            if (settingItem2 != null) {
                SettingItem settingItem3 = (SettingItem) ViewBindings.findChildViewById(view, R.id.settingsUser);
                if (settingItem3 != null) {
                    SettingItem settingItem4 = (SettingItem) ViewBindings.findChildViewById(view, R.id.settingsVersion);
                    if (settingItem4 != null) {
                        return new ToolboxActivitySettingsBinding((LinearLayout) view, settingItem, settingItem2, settingItem3, settingItem4);
                    }
                    // Later failures overwrite i on the way out. For example, if the first three
                    // rows exist but settingsVersion does not, i becomes settingsVersion.
                    i = R.id.settingsVersion;
                } else {
                    i = R.id.settingsUser;
                }
            }
        } else {
            i = R.id.settingsFeedback;
        }
        // Thrown for whichever id i holds, always the first missing one in lookup order, named by
        // its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ToolboxActivitySettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ToolboxActivitySettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating detached keeps the returned view as the LinearLayout root for bind. When z is
        // true it is added to viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.__toolbox_activity_settings, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
