/*
 * Builds the settings list. It pads the list below the status bar and wires the user-agreement,
 * privacy and feedback rows to open PrivacyWebViewActivity with a title and a URL string resource.
 * It also shows the version name on the version row and loads an ad into the ad container. The
 * status and navigation bars are made transparent with content drawn beneath them, so
 * onViewCreated supplies the top padding itself, adding dp(44) when the host is
 * PrivacySettingsActivity. The version lookup reads the global AppUtils.instance, which must be
 * set before the view is created.
 */
package com.ixnovik.privacy.ui;

import ads.AdLoader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.binding.BindingFragment;
import com.solroto.widget.SettingItem;
import com.ixnovik.privacy.databinding.PrivacyFragmentSettingsBinding;

import apputil.AppUtils;

import extensions.ScreenUtils;
import extensions.ViewClickBinder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PrivacySettingsFragment extends BindingFragment<PrivacyFragmentSettingsBinding> {

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        // A null ImmersionBar leaves the bars untouched. Whether the status bar text is dark comes
        // from the privacy_settings_status_bar_dark_font bool resource.
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(
                    requireContext().getResources().getBoolean(com.tranquility.apparatus.R.bool.privacy_settings_status_bar_dark_font),
                    0.2f
            );
            BarParams barParams = immersionBar.getBarParams();
            // Color 0 is fully transparent. init goes last because it applies the options set
            // before it.
            barParams.statusBarColor = 0;
            barParams.navigationBarColor = 0;
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        PrivacyFragmentSettingsBinding binding = getBinding();
        int top = 0;
        // Example: hosted by PrivacySettingsActivity, whose overlay toolbar sits over the content,
        // top is statusBarHeight plus dp(44). In any other activity it is the status bar height
        // alone.
        if (getActivity() instanceof PrivacySettingsActivity) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

            top = ScreenUtils.statusBarHeight(context) + ScreenUtils.dp(44);
        } else {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

            top = ScreenUtils.statusBarHeight(context);
        }
        binding.ll.setPadding(ScreenUtils.dp(10), top, ScreenUtils.dp(10), 0);

        // The row handlers fetch the context at click time through requireContext, which throws if
        // the fragment is detached by then. The SettingItem argument is only null-checked.
        final class UserAgreementClick extends Lambda implements Function1 {
            public UserAgreementClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((SettingItem) o, "it");
                Context context = PrivacySettingsFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // This is the same USER resource that PrivacyWebViewActivity compares against to
                // report a page view, so the two must stay identical.
                String url = context.getString(com.tranquility.apparatus.R.string.USER);
                Intrinsics.checkNotNullExpressionValue(url, "context.getString(R.string.USER)");
                Intent intent = new Intent(context, PrivacyWebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", url);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        ViewClickBinder.onClick(
                binding.itemService, new UserAgreementClick()
        );

        final class PrivacyClick extends Lambda implements Function1 {
            public PrivacyClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((SettingItem) o, "it");
                Context context = PrivacySettingsFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String url = context.getString(com.tranquility.apparatus.R.string.PRIVACY);
                Intrinsics.checkNotNullExpressionValue(url, "context.getString(R.string.PRIVACY)");
                Intent intent = new Intent(context, PrivacyWebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", url);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        ViewClickBinder.onClick(
                binding.itemPrivacy, new PrivacyClick()
        );

        final class FeedbackClick extends Lambda implements Function1 {
            public FeedbackClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((SettingItem) o, "it");
                Context context = PrivacySettingsFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // FEEDBACK matches neither USER nor PRIVACY, so PrivacyWebViewActivity sends no
                // track event for this page.
                String url = context.getString(com.tranquility.apparatus.R.string.FEEDBACK);
                Intrinsics.checkNotNullExpressionValue(url, "context.getString(R.string.FEEDBACK)");
                Intent intent = new Intent(context, PrivacyWebViewActivity.class);
                intent.putExtra("title", "用户反馈");
                intent.putExtra("url", url);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        ViewClickBinder.onClick(
                binding.itemFeedback, new FeedbackClick()
        );

        SettingItem itemVersion = binding.itemVersion;
        // AppUtils.instance has to be set before this screen opens; otherwise this throws an
        // uninitialized-property exception.
        Context appContext = AppUtils.instance;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // The version name comes from the package of AppUtils.instance, not from this fragment's
        // context.
        String packageName = appContext.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "fun getVersionName(conte\u2026       \"\"\n        }\n    }");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        String versionName;
        // Any failure, such as an unknown package, is printed and shown as an empty version. A
        // null versionName also throws inside the try through the check below, so it ends up empty
        // too.
        try {
            versionName = appContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "{\n            context.pa\u2026 0).versionName\n        }");
        } catch (Throwable e) {
            e.printStackTrace();
            versionName = "";
        }
        itemVersion.setRightText(versionName);
        // AdLoader.load receives the container and the resource id of ad_wifi_setting, not its
        // text.
        FrameLayout frameLayout = getBinding().adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adContainer");
        AdLoader.load(frameLayout, com.tranquility.apparatus.R.string.ad_wifi_setting);
    }

}
