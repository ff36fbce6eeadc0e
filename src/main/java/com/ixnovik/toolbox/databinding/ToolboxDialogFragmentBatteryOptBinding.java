/*
 * Binds a fixed set of child views of one inflated layout to final typed fields, so callers reach
 * each view without repeated lookups. Both inflate overloads inflate the layout resource and pass
 * its root to bind, which resolves every required id in turn and builds the instance through the
 * private constructor. bind can also be called on a view inflated elsewhere, and each field stays
 * tied to the view tree it was built from.
 */
package com.ixnovik.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusTextView;
import com.tranquility.apparatus.R;

public final class ToolboxDialogFragmentBatteryOptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dot;

  @NonNull
  public final Group groupDone;

  @NonNull
  public final Group groupWorking;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivWorking1;

  @NonNull
  public final ImageView ivWorking2;

  @NonNull
  public final ImageView ivWorking3;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final RadiusTextView tvOk;

  @NonNull
  public final TextView tvWorking;

  /**
   * Private, so instances come only from bind, after it has found every argument non-null.
   */
  private ToolboxDialogFragmentBatteryOptBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dot, @NonNull Group groupDone, @NonNull Group groupWorking,
      @NonNull ImageView ivDone, @NonNull ImageView ivWorking1, @NonNull ImageView ivWorking2,
      @NonNull ImageView ivWorking3, @NonNull TextView tvDesc, @NonNull TextView tvDone,
      @NonNull RadiusTextView tvOk, @NonNull TextView tvWorking) {
    this.rootView = rootView;
    this.dot = dot;
    this.groupDone = groupDone;
    this.groupWorking = groupWorking;
    this.ivDone = ivDone;
    this.ivWorking1 = ivWorking1;
    this.ivWorking2 = ivWorking2;
    this.ivWorking3 = ivWorking3;
    this.tvDesc = tvDesc;
    this.tvDone = tvDone;
    this.tvOk = tvOk;
    this.tvWorking = tvWorking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolboxDialogFragmentBatteryOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolboxDialogFragmentBatteryOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that fit
    // the parent, while leaving the attach step to the check below.
    View root = inflater.inflate(R.layout.__toolbox_dialog_fragment_battery_opt, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolboxDialogFragmentBatteryOptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break carries the id that failed. Checks run in
    // alphabetical field order, so if both dot and tvOk are absent, dot is the one reported.
    missingId: {
      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.groupDone;
      Group groupDone = ViewBindings.findChildViewById(rootView, id);
      if (groupDone == null) {
        break missingId;
      }

      id = R.id.groupWorking;
      Group groupWorking = ViewBindings.findChildViewById(rootView, id);
      if (groupWorking == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivWorking1;
      ImageView ivWorking1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWorking1 == null) {
        break missingId;
      }

      id = R.id.ivWorking2;
      ImageView ivWorking2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWorking2 == null) {
        break missingId;
      }

      id = R.id.ivWorking3;
      ImageView ivWorking3 = ViewBindings.findChildViewById(rootView, id);
      if (ivWorking3 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvOk;
      RadiusTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvWorking;
      TextView tvWorking = ViewBindings.findChildViewById(rootView, id);
      if (tvWorking == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException, after every lookup has passed.
      return new ToolboxDialogFragmentBatteryOptBinding((ConstraintLayout) rootView, dot, groupDone,
          groupWorking, ivDone, ivWorking1, ivWorking2, ivWorking3, tvDesc, tvDone, tvOk,
          tvWorking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
