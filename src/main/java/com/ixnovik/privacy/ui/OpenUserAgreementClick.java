/*
 * A no-argument callback that opens PrivacyWebViewActivity titled "用户协议" on the URL held in the
 * USER string resource. FirstDialogFragment attaches one to the user-agreement phrase in its body
 * text.
 */
package com.ixnovik.privacy.ui;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OpenUserAgreementClick extends Lambda implements Function0 {

    public OpenUserAgreementClick(Context context){
        super(0);
        this.context = context;
    }

    public final Context context;

    @Override
    public final Object invoke() {
        // The stored context is only null-checked here, when the link is tapped, never in the
        // constructor.
        Intrinsics.checkNotNullParameter(context, "context");
        String url = context.getString(com.tranquility.apparatus.R.string.USER);
        Intrinsics.checkNotNullExpressionValue(url, "context.getString(R.string.USER)");
        Intent intent = new Intent(context, PrivacyWebViewActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", url);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
