/*
 * View binding for a layout whose root is a ConstraintLayout and that exposes no child views.
 * inflate builds the view tree and passes it to bind, which wraps the root that getRoot then
 * returns.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tranquility.apparatus.R;

/**
 * Binding for the document page layout: an empty ConstraintLayout the web view is added to.
 */
public final class PrivacyActivityPrivacyWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PrivacyActivityPrivacyWebViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyActivityPrivacyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyActivityPrivacyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout params, and adding happens
    // only below; parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.__privacy_activity_privacy_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyActivityPrivacyWebViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // bind accepts any view, and a root that is not a ConstraintLayout fails here with
    // ClassCastException.
    return new PrivacyActivityPrivacyWebViewBinding((ConstraintLayout) rootView);
  }
}
