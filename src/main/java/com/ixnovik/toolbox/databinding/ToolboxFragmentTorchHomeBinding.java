/*
 * Wraps one inflated layout with a NestedScrollView root and holds eleven required descendants in
 * final fields: seven FrameLayouts, two ImageViews and two TextViews. inflate inflates the
 * resource and hands the root to bind. bind looks up every id, then builds the instance through
 * the private constructor, or throws with the name of the first id it could not find.
 */
package com.ixnovik.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tranquility.apparatus.R;

public final class ToolboxFragmentTorchHomeBinding implements ViewBinding {
  /**
   * NestedScrollView is the AndroidX scrolling container, unlike the framework ScrollView; getRoot
   * returns it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout actionBatteryOpt;

  @NonNull
  public final FrameLayout actionCompass;

  @NonNull
  public final FrameLayout actionScreenLight;

  /**
   * adContainer1 and adContainer2 are separate ids, each required; the digit is part of the id,
   * not an index into a list.
   */
  @NonNull
  public final FrameLayout adContainer1;

  @NonNull
  public final FrameLayout adContainer2;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivTorchSwitch;

  @NonNull
  public final FrameLayout modeSos;

  @NonNull
  public final FrameLayout modeTorch;

  @NonNull
  public final TextView tvSosMode;

  @NonNull
  public final TextView tvTorchMode;

  private ToolboxFragmentTorchHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout actionBatteryOpt, @NonNull FrameLayout actionCompass,
      @NonNull FrameLayout actionScreenLight, @NonNull FrameLayout adContainer1,
      @NonNull FrameLayout adContainer2, @NonNull ImageView ivSettings,
      @NonNull ImageView ivTorchSwitch, @NonNull FrameLayout modeSos,
      @NonNull FrameLayout modeTorch, @NonNull TextView tvSosMode, @NonNull TextView tvTorchMode) {
    this.rootView = rootView;
    this.actionBatteryOpt = actionBatteryOpt;
    this.actionCompass = actionCompass;
    this.actionScreenLight = actionScreenLight;
    this.adContainer1 = adContainer1;
    this.adContainer2 = adContainer2;
    this.ivSettings = ivSettings;
    this.ivTorchSwitch = ivTorchSwitch;
    this.modeSos = modeSos;
    this.modeTorch = modeTorch;
    this.tvSosMode = tvSosMode;
    this.tvTorchMode = tvTorchMode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolboxFragmentTorchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and false, so the root comes back
    // unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolboxFragmentTorchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, happens through addView, so
    // bind sees the same root either way.
    View root = inflater.inflate(R.layout.__toolbox_fragment_torch_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolboxFragmentTorchHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow alphabetical field order, so a layout lacking both ivSettings and tvTorchMode
    // is reported as missing ivSettings, the sixth check, and the lookups after it never run.
    missingId: {
      id = R.id.actionBatteryOpt;
      // findChildViewById is generic, so each result is cast to the declared field type; a view
      // with this id but of another class throws ClassCastException here rather than returning
      // null.
      FrameLayout actionBatteryOpt = ViewBindings.findChildViewById(rootView, id);
      if (actionBatteryOpt == null) {
        break missingId;
      }

      id = R.id.actionCompass;
      FrameLayout actionCompass = ViewBindings.findChildViewById(rootView, id);
      if (actionCompass == null) {
        break missingId;
      }

      id = R.id.actionScreenLight;
      FrameLayout actionScreenLight = ViewBindings.findChildViewById(rootView, id);
      if (actionScreenLight == null) {
        break missingId;
      }

      id = R.id.adContainer1;
      FrameLayout adContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer1 == null) {
        break missingId;
      }

      id = R.id.adContainer2;
      FrameLayout adContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer2 == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivTorchSwitch;
      ImageView ivTorchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorchSwitch == null) {
        break missingId;
      }

      id = R.id.modeSos;
      FrameLayout modeSos = ViewBindings.findChildViewById(rootView, id);
      if (modeSos == null) {
        break missingId;
      }

      id = R.id.modeTorch;
      FrameLayout modeTorch = ViewBindings.findChildViewById(rootView, id);
      if (modeTorch == null) {
        break missingId;
      }

      id = R.id.tvSosMode;
      TextView tvSosMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSosMode == null) {
        break missingId;
      }

      id = R.id.tvTorchMode;
      TextView tvTorchMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTorchMode == null) {
        break missingId;
      }

      // Requires a NestedScrollView root; a layout whose root is another ViewGroup finds all
      // eleven views and still fails on this cast.
      return new ToolboxFragmentTorchHomeBinding((NestedScrollView) rootView, actionBatteryOpt,
          actionCompass, actionScreenLight, adContainer1, adContainer2, ivSettings, ivTorchSwitch,
          modeSos, modeTorch, tvSosMode, tvTorchMode);
    }
    // Reached only through a break, so id here always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
