/*
 * Shows a welcome dialog. Its title carries the app name, and its body comes from the "contentMsg"
 * argument with the 《隐私政策》 and 《用户协议》 phrases turned into tappable links that open the two policy
 * pages. The yes and no buttons each dismiss the dialog and then run the callback the host stored
 * through setMOnAgree or setMOnDisagree. A callback is skipped when it is null.
 */
package com.ixnovik.privacy.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solroto.base.binding.BindingDialogFragment;
import com.ixnovik.privacy.databinding.PrivacyDialogUserProtocolBinding;

import common.SpanUtils;

import extensions.ViewClickBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class FirstDialogFragment extends BindingDialogFragment<PrivacyDialogUserProtocolBinding> {

    /**
     * Answers true unconditionally, so whatever the base class does on a true answer holds for the
     * whole life of the dialog.
     */
    @Override
    public boolean interceptBack() {
        return true;
    }

    /**
     * These are held only as plain fields, not in the arguments. An instance recreated by the
     * system therefore starts with both null, and the click handlers skip them.
     */
    private Function0<Unit> mOnAgree;
    private Function0<Unit> mOnDisagree;

    public final Function0<Unit> getMOnAgree() {
        return mOnAgree;
    }

    public final Function0<Unit> getMOnDisagree() {
        return mOnDisagree;
    }

    public final void setMOnAgree(Function0<Unit> function0) {
        mOnAgree = function0;
    }

    public final void setMOnDisagree(Function0<Unit> function0) {
        mOnDisagree = function0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // requireArguments throws when the fragment was created without arguments. A missing
        // "contentMsg" key becomes an empty string, so the body shows no text.
        String contentMsg = requireArguments().getString("contentMsg");
        if (contentMsg == null) {
            contentMsg = "";
        }
        String appName = requireContext().getString(com.qq.e.R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "requireContext().getString(R.string.app_name)");

        PrivacyDialogUserProtocolBinding binding = getBinding();

        // stringPlus concatenates, so an app named Foo gets the title "欢迎您使用Foo".
        binding.tvTitle.setText(Intrinsics.stringPlus("欢迎您使用", appName));
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        TextView textView = binding.tvContent;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvContent");
        renderingContent(context, textView, contentMsg);
        ViewClickBinder.onClick(
                binding.yes, new Function1<TextView, Unit>() {
                    public final Unit invoke(TextView textView) {
                        Intrinsics.checkNotNullParameter(textView, "it");
                        // The dialog is dismissed before the callback, so it is already going when
                        // the callback runs. dismissAllowingStateLoss avoids the exception a plain
                        // dismiss throws after the host's state has been saved.
                        dismissAllowingStateLoss();

                        Function0<Unit> mOnAgree = getMOnAgree();
                        if (mOnAgree != null) {
                            mOnAgree.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                }
        );

        ViewClickBinder.onClick(
                binding.no, new Function1<TextView, Unit>() {
                    public final Unit invoke(TextView textView) {
                        Intrinsics.checkNotNullParameter(textView, "it");
                        dismissAllowingStateLoss();

                        Function0<Unit> mOnDisagree = getMOnDisagree();
                        if (mOnDisagree != null) {
                            mOnDisagree.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    /**
     * Colors and links each policy phrase in contentMsg using the main_color resource. Finding the
     * phrase inside the text is left to SpanUtils.applySpan, with one call per phrase.
     */
    public final void renderingContent(Context context, TextView tvContent, String contentMsg) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tvContent, "tvContent");
        Intrinsics.checkNotNullParameter(contentMsg, "contentMsg");
        int themeColor = ContextCompat.getColor(context, com.tranquility.apparatus.R.color.main_color);
        SpannableString spannable = SpannableString.valueOf(contentMsg);
        Intrinsics.checkNotNullExpressionValue(spannable, "spannable");
        SpanUtils.applySpan(spannable, "《隐私政策》", themeColor, false, 0.0f, new OpenPrivacyClick(context), 12);
        SpanUtils.applySpan(spannable, "《用户协议》", themeColor, false, 0.0f, new OpenUserAgreementClick(context), 12);

        // Without LinkMovementMethod the click spans never receive taps. The transparent highlight
        // removes the tint a pressed link would otherwise show.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(
                tvContent.getResources().getColor(android.R.color.transparent)
        );
        tvContent.setText(spannable);
    }
}
