/*
 * Settings screen that builds its toolbar through ToolbarFactory and wires three setting rows to
 * open PrivacyWebViewActivity with a title and a URL from string resources. It also fills the
 * version row with the app's version name. The click handlers are inner classes, so each one
 * reaches its activity as context through ToolSettingsActivity.this.
 */
package com.ixnovik.toolbox.settings;

import toolbar.ToolbarFactory;

import extensions.ViewClickBinder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solroto.base.binding.BindingActivity;
import com.solroto.widget.SettingItem;
import com.ixnovik.privacy.ui.PrivacyWebViewActivity;
import com.ixnovik.toolbox.databinding.ToolboxActivitySettingsBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ToolSettingsActivity extends BindingActivity<ToolboxActivitySettingsBinding> {
    /**
     * Passes the title, two disabled options and the mask 6 to ToolbarFactory, which builds the
     * toolbar view.
     */
    @Override
    public View createToolbar() {
        boolean firstOption = false;
        boolean secondOption = false;
        int defaultMask = 6;
        return ToolbarFactory.create(this, "设置", firstOption, secondOption, defaultMask);
    }

    /**
     * The click bindings and the version text are set after super.onCreate, when getBinding() is
     * available.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewClickBinder.onClick(getBinding().settingsFeedback, new FeedbackClickHandler());
        ViewClickBinder.onClick(getBinding().settingsUser, new UserAgreementClickHandler());
        ViewClickBinder.onClick(getBinding().settingsPrivacy, new PrivacyPolicyClickHandler());
        SettingItem settingItem = getBinding().settingsVersion;
        String packageName = null;
        // 2 & 2 is always 2, so this branch always runs and packageName is never null at the check
        // below.
        if ((2 & 2) != 0) {
            packageName = getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "fun getVersionName(conte\u2026       \"\"\n        }\n    }");
        }
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        String versionName = "";
        // If getPackageInfo throws, or versionName is null so the null check throws, the Throwable
        // is caught, its stack trace printed, and the row shows an empty string.
        try {
            String packageVersionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
            Intrinsics.checkNotNullExpressionValue(packageVersionName, "{\n            context.pa\u2026 0).versionName\n        }");
            versionName = packageVersionName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        settingItem.setRightText(versionName);
    }

    /**
     * Handles a tap on the feedback row; super(1) gives the Kotlin function an arity of one,
     * matching the single SettingItem argument.
     */
    final class FeedbackClickHandler extends Lambda<Unit> implements Function1<SettingItem, Unit> {
        FeedbackClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(SettingItem item) {
            Intrinsics.checkNotNullParameter(item, "it");
            Context context = ToolSettingsActivity.this;

            Intrinsics.checkNotNullParameter(context, "context");
            // The URL comes from the FEEDBACK string resource, so changing the target page needs
            // only a resource edit.
            String url = context.getString(com.tranquility.apparatus.R.string.FEEDBACK);
            Intrinsics.checkNotNullExpressionValue(url, "context.getString(R.string.FEEDBACK)");
            // The extra keys "title" and "url" must match the keys that PrivacyWebViewActivity
            // reads.
            Intent intent = new Intent(context, PrivacyWebViewActivity.class);
            String titleKey = "title";
            intent.putExtra(titleKey, "用户反馈");
            String urlKey = "url";
            intent.putExtra(urlKey, url);
            // The context is this activity, so the new screen starts in the current task without
            // needing FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(intent);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same flow as the feedback handler, but it takes the URL from the USER string resource and
     * uses the user agreement title.
     */
    final class UserAgreementClickHandler extends Lambda<Unit> implements Function1<SettingItem, Unit> {
        UserAgreementClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(SettingItem item) {
            Intrinsics.checkNotNullParameter(item, "it");
            Context context = ToolSettingsActivity.this;
            Intrinsics.checkNotNullParameter(context, "context");
            String url = context.getString(com.tranquility.apparatus.R.string.USER);
            Intrinsics.checkNotNullExpressionValue(url, "context.getString(R.string.USER)");
            Intent intent = new Intent(context, PrivacyWebViewActivity.class);
            String titleKey = "title";
            intent.putExtra(titleKey, "用户协议");
            String urlKey = "url";
            intent.putExtra(urlKey, url);
            context.startActivity(intent);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same flow as the feedback handler, but it takes the URL from the PRIVACY string resource and
     * uses the privacy policy title.
     */
    final class PrivacyPolicyClickHandler extends Lambda<Unit> implements Function1<SettingItem, Unit> {
        PrivacyPolicyClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(SettingItem item) {
            Intrinsics.checkNotNullParameter(item, "it");
            Context context = ToolSettingsActivity.this;
            Intrinsics.checkNotNullParameter(context, "context");
            String url = context.getString(com.tranquility.apparatus.R.string.PRIVACY);
            Intrinsics.checkNotNullExpressionValue(url, "context.getString(R.string.PRIVACY)");
            Intent intent = new Intent(context, PrivacyWebViewActivity.class);
            String titleKey = "title";
            intent.putExtra(titleKey, "隐私政策");
            String urlKey = "url";
            intent.putExtra(urlKey, url);
            context.startActivity(intent);
            return Unit.INSTANCE;
        }
    }
}
