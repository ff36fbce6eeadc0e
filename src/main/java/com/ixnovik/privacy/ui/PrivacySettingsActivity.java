/*
 * Hosts PrivacySettingsFragment in the container view, under a spring-style toolbar titled "设置"
 * with its back button shown. Two optional extras, "isBlack" and "bgColor", are read through
 * argument delegates when the toolbar is built. Only when isBlack is true are the back icon and
 * title tinted white, and only then is bgColor, if present, painted behind the toolbar. The
 * toolbar style is OVERLAY, and PrivacySettingsFragment adds an extra dp(44) of top padding when
 * hosted here.
 */
package com.ixnovik.privacy.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import arguments.ArgumentDelegates;

import com.solroto.base.binding.BindingActivity;
import com.solroto.widget.databinding.SpringToolbarBinding;
import com.ixnovik.privacy.databinding.PrivacyActivitySettingsBinding;

import delegates.ArgumentDelegate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import listeners.BackImageListener;

import kotlin.reflect.KProperty;

import style.ToolbarStyle;

import toolbar.ToolbarFactory;

public final class PrivacySettingsActivity extends BindingActivity<PrivacyActivitySettingsBinding> {

    /**
     * Index 0 is the isBlack property and index 1 is bgColor. The getters pass these same entries
     * to their delegates, so the order here must match them.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    // Property references handed to the argument delegates
    static {
        KProperty[] properties = new KProperty[2];
        KProperty isBlackProperty = Reflection.property1(new PropertyReference1Impl(PrivacySettingsActivity.class, "isBlack", "isBlack()Ljava/lang/Boolean;", 0));
        properties[0] = isBlackProperty;
        KProperty bgColorProperty = Reflection.property1(new PropertyReference1Impl(PrivacySettingsActivity.class, "bgColor", "getBgColor()Ljava/lang/Integer;", 0));
        properties[1] = bgColorProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Each delegate is made with the name it reads. The getters cast its value to Boolean and
     * Integer, so a value of another type fails with a ClassCastException.
     */
    private final ArgumentDelegate isBlack$delegate = ArgumentDelegates.argument("isBlack");
    private final ArgumentDelegate bgColor$delegate = ArgumentDelegates.argument("bgColor");

    @Override
    public ToolbarStyle attachStyle() {
        return ToolbarStyle.Companion.OVERLAY;
    }

    private final Boolean isBlack() {
        return (Boolean) this.isBlack$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final Integer getBgColor() {
        return (Integer) this.bgColor$delegate.getValue(this, $$delegatedProperties[1]);
    }

    @Override
    public View createToolbar() {
        return ToolbarFactory.springToolbar(
                this, new Function1<SpringToolbarBinding, Unit>() {
                    public final Unit invoke(SpringToolbarBinding springToolbarBinding) {
                        Intrinsics.checkNotNullParameter(springToolbarBinding, "$this$springToolbar");
                        springToolbarBinding.title.setText("设置");
                        View back = springToolbarBinding.back;
                        Intrinsics.checkNotNullExpressionValue(back, "back");
                        back.setVisibility(View.VISIBLE);

                        // Example: isBlack true with no bgColor turns the icon and title white
                        // over the default background. If isBlack is false or absent, bgColor is
                        // ignored entirely.
                        if (Intrinsics.areEqual(isBlack(), Boolean.TRUE)) {
                            // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
                            springToolbarBinding.back.setColorFilter(-1);
                            springToolbarBinding.title.setTextColor(-1);
                            if (getBgColor() != null) {
                                FrameLayout root = springToolbarBinding.getRoot();
                                Integer bgColor = getBgColor();
                                Intrinsics.checkNotNull(bgColor);
                                root.setBackgroundColor(bgColor);
                            }
                        }

                        ImageView back2 = springToolbarBinding.back;
                        PrivacySettingsActivity privacySettingsActivity = PrivacySettingsActivity.this;
                        back2.setOnClickListener(new BackImageListener(privacySettingsActivity, 16));
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every creation, including after recreation. There replace swaps the
        // restored fragment for a new one instead of stacking a second one, and
        // commitAllowingStateLoss does not throw if state was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(com.tranquility.apparatus.R.id.container, new PrivacySettingsFragment())
                .commitAllowingStateLoss();
    }

}
