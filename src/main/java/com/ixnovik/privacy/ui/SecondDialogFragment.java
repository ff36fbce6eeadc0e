/*
 * Shows a dialog whose text comes from the "contentMsg" argument and whose yes and no buttons each
 * dismiss it and then run an optional callback. Callers store the callbacks through setMOnAgree
 * and setMOnDisagree. onViewCreated fills the text and binds both listeners. The listeners read
 * the callbacks through the getters only when a button is tapped, so a callback set after the view
 * is built still runs.
 */
package com.ixnovik.privacy.ui;

import extensions.ViewClickBinder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solroto.base.binding.BindingDialogFragment;
import com.ixnovik.privacy.databinding.PrivacyDialogProtocolSorryBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SecondDialogFragment extends BindingDialogFragment<PrivacyDialogProtocolSorryBinding> {
    private Function0<Unit> mOnAgree;
    private Function0<Unit> mOnDisagree;

    @Override
    public boolean interceptBack() {
        // Returns true for every back event, which tells the base class to intercept it.
        return true;
    }

    public final Function0<Unit> getMOnAgree() {
        return this.mOnAgree;
    }

    public final Function0<Unit> getMOnDisagree() {
        return this.mOnDisagree;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // requireArguments throws if no arguments bundle was attached. A missing key falls back to
        // an empty string, so the text view never gets null.
        String contentMsg = requireArguments().getString("contentMsg");
        if (contentMsg == null) {
            contentMsg = "";
        }
        getBinding().dialogContent.setText(contentMsg);
        ViewClickBinder.onClick(getBinding().yes, new YesClickListener());
        ViewClickBinder.onClick(getBinding().no, new NoClickListener());
    }

    private final class YesClickListener extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            Intrinsics.checkNotNullParameter((TextView) o, "it");
            // The dialog is dismissed before the callback runs. The state-loss variant avoids an
            // exception if the tap arrives after the fragment state was saved.
            SecondDialogFragment.this.dismissAllowingStateLoss();
            Function0<Unit> mOnAgree = SecondDialogFragment.this.getMOnAgree();
            // With no callback set, the tap only closes the dialog.
            if (mOnAgree != null) {
                mOnAgree.invoke();
            }
            return Unit.INSTANCE;
        }

        public YesClickListener() {
            super(1);
        }
    }

    private final class NoClickListener extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            Intrinsics.checkNotNullParameter((TextView) o, "it");
            SecondDialogFragment.this.dismissAllowingStateLoss();
            Function0<Unit> mOnDisagree = SecondDialogFragment.this.getMOnDisagree();
            if (mOnDisagree != null) {
                mOnDisagree.invoke();
            }
            return Unit.INSTANCE;
        }

        public NoClickListener() {
            super(1);
        }
    }

    public final void setMOnAgree(Function0<Unit> function0) {
        this.mOnAgree = function0;
    }

    public final void setMOnDisagree(Function0<Unit> function0) {
        this.mOnDisagree = function0;
    }
}
