/*
 * Makes a dialog fragment's content view the root of a view binding of type B. createContentView()
 * inflates the binding with createBinding(), keeps it in the binding field, and returns its root,
 * which getBinding() serves afterwards. layoutId() is disabled because the view comes from the
 * binding rather than a layout id.
 */
package com.solroto.base.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.clean.ViewBindingInflater;

import com.solroto.base.base.BaseDialogFragment;

/**
 * Dialog fragment whose content view is the root of a {@link ViewBinding} of type {@code B}.
 */
public abstract class BindingDialogFragment<B extends ViewBinding> extends BaseDialogFragment {

    /**
     * Subclasses may override this. The default inflates via ViewBindingInflater with a null
     * parent and no attaching, and casts the result to B unchecked.
     */
    public B createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return (B) ViewBindingInflater.inflate(this, layoutInflater, null, false);
    }

    public B binding;

    public final B getBinding() {
        B binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // Read before createContentView() has set it.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Unreachable, because the preceding call always throws.
        throw null;
    }

    public final void setBinding(B binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Set first: getBinding() throws while the field is null.
        setBinding(createBinding());
        View root = getBinding().getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public int layoutId() {
        // Always throws with the subclass's simple name, so code expecting a layout id fails
        // immediately.
        throw new IllegalArgumentException(kotlin.jvm.internal.Intrinsics.stringPlus("do not call this method in ", getClass().getSimpleName()));
    }
}
