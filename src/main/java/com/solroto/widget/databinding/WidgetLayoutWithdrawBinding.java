/*
 * Binds the withdraw widget layout: a RadiusLinearLayout root with an icon, a balance text and a
 * withdraw button text. inflate builds the view, adds it to the parent only when attachToParent is
 * true, and then returns bind's result. bind looks up the children in a fixed order and, through a
 * labeled block, stops at the first missing one. It throws a NullPointerException whose message
 * names that view's resource id.
 */
package com.solroto.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.kwad.sdk.R;

public final class WidgetLayoutWithdrawBinding implements ViewBinding {

  @NonNull private final RadiusLinearLayout rootView;

  @NonNull public final ImageView icon;

  @NonNull public final TextView tvBalance;

  @NonNull public final RadiusTextView tvWithdraw;

  private WidgetLayoutWithdrawBinding(@NonNull RadiusLinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvBalance, @NonNull RadiusTextView tvWithdraw) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvBalance = tvBalance;
    this.tvWithdraw = tvWithdraw;
  }

  @NonNull
  public static WidgetLayoutWithdrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set.
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      TextView tvBalance = ViewBindings.findChildViewById(rootView,
          com.tranquility.apparatus.R.id.tvBalance);
      if (tvBalance == null) {
        id = com.tranquility.apparatus.R.id.tvBalance;
        break missingId;
      }

      // findChildViewById returns the type the caller expects, so a view of some other type under
      // this id fails with a ClassCastException here, not with the missing-view error.
      RadiusTextView tvWithdraw = ViewBindings.findChildViewById(rootView,
          com.tranquility.apparatus.R.id.tvWithdraw);
      if (tvWithdraw == null) {
        id = com.tranquility.apparatus.R.id.tvWithdraw;
        break missingId;
      }

      // The root must be a RadiusLinearLayout for this cast to succeed.
      return new WidgetLayoutWithdrawBinding((RadiusLinearLayout) rootView, icon, tvBalance,
          tvWithdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetLayoutWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams fit it, and the false flag leaves attaching to the
    // branch below.
    View root = inflater.inflate(com.tranquility.apparatus.R.layout.__widget_layout_withdraw,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child still throws once the root is already in
    // the parent.
    return bind(root);
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }
}
