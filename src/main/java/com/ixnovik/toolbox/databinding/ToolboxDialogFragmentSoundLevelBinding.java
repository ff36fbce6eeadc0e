/*
 * Wraps one inflated layout with a ConstraintLayout root and holds its three required child views,
 * ll, tvLevel and tvOk, in final fields; inflate inflates the resource and passes the root to
 * bind, which looks up each id and fails on the first one absent.
 */
package com.ixnovik.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tranquility.apparatus.R;

public final class ToolboxDialogFragmentSoundLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvOk;

  private ToolboxDialogFragmentSoundLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ll, @NonNull TextView tvLevel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvLevel = tvLevel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolboxDialogFragmentSoundLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root element's layout_ attributes, so the caller
    // must supply params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolboxDialogFragmentSoundLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.__toolbox_dialog_fragment_sound_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolboxDialogFragmentSoundLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Three lookups in field order; if tvLevel is missing, ll has already been found, id holds
    // R.id.tvLevel at the break, and tvOk is never looked up.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new ToolboxDialogFragmentSoundLevelBinding((ConstraintLayout) rootView, ll, tvLevel,
          tvOk);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; an id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
