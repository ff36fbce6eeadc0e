/*
 * Holds direct references to the views of one sound-history list item layout, so callers avoid
 * repeated lookups. The inflate overloads build the view tree from the layout and hand it to bind.
 * bind looks up each required child by ID in a fixed order and builds the binding only when all
 * twelve are present. If any is absent, bind stops at the first missing one and throws a
 * NullPointerException naming its resource.
 */
package com.ixnovik.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.tranquility.apparatus.R;

public final class ToolboxItemSoundHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusFrameLayout btnPlay;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout groupHide;

  @NonNull
  public final ConstraintLayout groupInfo;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final TextView tvAvgLabel;

  @NonNull
  public final TextView tvAvgValue;

  /**
   * Typed as LinearLayout, so callers get a container here rather than a TextView.
   */
  @NonNull
  public final LinearLayout tvDelete;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHighLabel;

  @NonNull
  public final TextView tvHighValue;

  @NonNull
  public final TextView tvInfo;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ToolboxItemSoundHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusFrameLayout btnPlay, @NonNull View divider,
      @NonNull ConstraintLayout groupHide, @NonNull ConstraintLayout groupInfo,
      @NonNull ImageView ivPlayStatus, @NonNull TextView tvAvgLabel, @NonNull TextView tvAvgValue,
      @NonNull LinearLayout tvDelete, @NonNull TextView tvDuration, @NonNull TextView tvHighLabel,
      @NonNull TextView tvHighValue, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.divider = divider;
    this.groupHide = groupHide;
    this.groupInfo = groupInfo;
    this.ivPlayStatus = ivPlayStatus;
    this.tvAvgLabel = tvAvgLabel;
    this.tvAvgValue = tvAvgValue;
    this.tvDelete = tvDelete;
    this.tvDuration = tvDuration;
    this.tvHighLabel = tvHighLabel;
    this.tvHighValue = tvHighValue;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolboxItemSoundHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolboxItemSoundHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent still supplies layout
    // params, then attaches by hand below; parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.__toolbox_item_sound_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolboxItemSoundHistoryBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this block on the first null, skipping the constructor; if btnPlay
    // and divider exist but groupHide does not, control jumps out with id set to groupHide and
    // later IDs are never checked.
    missingId: {
      id = R.id.btnPlay;
      RadiusFrameLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.groupHide;
      ConstraintLayout groupHide = ViewBindings.findChildViewById(rootView, id);
      if (groupHide == null) {
        break missingId;
      }

      id = R.id.groupInfo;
      ConstraintLayout groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.ivPlayStatus;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.tvAvgLabel;
      TextView tvAvgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgLabel == null) {
        break missingId;
      }

      id = R.id.tvAvgValue;
      TextView tvAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgValue == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      LinearLayout tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvHighLabel;
      TextView tvHighLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLabel == null) {
        break missingId;
      }

      id = R.id.tvHighValue;
      TextView tvHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighValue == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ToolboxItemSoundHistoryBinding((ConstraintLayout) rootView, btnPlay, divider,
          groupHide, groupInfo, ivPlayStatus, tvAvgLabel, tvAvgValue, tvDelete, tvDuration,
          tvHighLabel, tvHighValue, tvInfo);
    }
    // Reached only after a break; turns the numeric ID into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
