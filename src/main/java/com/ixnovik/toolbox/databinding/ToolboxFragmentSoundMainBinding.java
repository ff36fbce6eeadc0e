/*
 * Wraps one inflated layout with a ScrollView root and holds twelve required descendants in final
 * fields, among them a SoundView and three LinearLayouts. inflate inflates the resource and passes
 * the root to bind. bind checks each id in alphabetical field order and either returns a complete
 * instance or throws naming the first id it could not find.
 */
package com.ixnovik.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tranquility.apparatus.R;
import com.ixnovik.toolbox.sound.SoundView;

public final class ToolboxFragmentSoundMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Bound from the id avg_value; the field name is the id in camel case, as with highValue, llAvg,
   * llHigh, llLow and lowValue, so search the layout by the underscored form.
   */
  @NonNull
  public final TextView avgValue;

  /**
   * Declared as a FrameLayout, so the layout element with id btnStart must be a FrameLayout or a
   * subclass; a view of another class with that id makes bind throw ClassCastException rather than
   * report it missing.
   */
  @NonNull
  public final FrameLayout btnStart;

  @NonNull
  public final TextView highValue;

  @NonNull
  public final LinearLayout llAvg;

  @NonNull
  public final LinearLayout llHigh;

  @NonNull
  public final LinearLayout llLow;

  @NonNull
  public final TextView lowValue;

  @NonNull
  public final SoundView soundMeter;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTestInfo;

  @NonNull
  public final TextView tvTitle;

  private ToolboxFragmentSoundMainBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView avgValue, @NonNull FrameLayout btnStart,
      @NonNull TextView highValue, @NonNull LinearLayout llAvg, @NonNull LinearLayout llHigh,
      @NonNull LinearLayout llLow, @NonNull TextView lowValue, @NonNull SoundView soundMeter,
      @NonNull TextView tvStatus, @NonNull TextView tvTestInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.avgValue = avgValue;
    this.btnStart = btnStart;
    this.highValue = highValue;
    this.llAvg = llAvg;
    this.llHigh = llHigh;
    this.llLow = llLow;
    this.lowValue = lowValue;
    this.soundMeter = soundMeter;
    this.tvStatus = tvStatus;
    this.tvTestInfo = tvTestInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolboxFragmentSoundMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolboxFragmentSoundMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's LayoutParams type be used
    // for the root, and keeps a single attach path below.
    View root = inflater.inflate(R.layout.__toolbox_fragment_sound_main, parent, false);
    // A true attachToParent needs a non-null parent; the single-argument overload always passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolboxFragmentSoundMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With fields checked alphabetically, a layout that has every view up to lowValue but lacks
    // soundMeter stops at the ninth check; id then holds R.id.soundMeter and tvStatus, tvTestInfo
    // and tvTitle are never looked up.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.avg_value;
      TextView avgValue = ViewBindings.findChildViewById(rootView, id);
      if (avgValue == null) {
        break missingId;
      }

      id = R.id.btnStart;
      FrameLayout btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.high_value;
      TextView highValue = ViewBindings.findChildViewById(rootView, id);
      if (highValue == null) {
        break missingId;
      }

      id = R.id.ll_avg;
      LinearLayout llAvg = ViewBindings.findChildViewById(rootView, id);
      if (llAvg == null) {
        break missingId;
      }

      id = R.id.ll_high;
      LinearLayout llHigh = ViewBindings.findChildViewById(rootView, id);
      if (llHigh == null) {
        break missingId;
      }

      id = R.id.ll_low;
      LinearLayout llLow = ViewBindings.findChildViewById(rootView, id);
      if (llLow == null) {
        break missingId;
      }

      id = R.id.low_value;
      TextView lowValue = ViewBindings.findChildViewById(rootView, id);
      if (lowValue == null) {
        break missingId;
      }

      id = R.id.soundMeter;
      SoundView soundMeter = ViewBindings.findChildViewById(rootView, id);
      if (soundMeter == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTestInfo;
      TextView tvTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView; this cast runs only after all twelve lookups pass.
      return new ToolboxFragmentSoundMainBinding((ScrollView) rootView, adContainer, avgValue,
          btnStart, highValue, llAvg, llHigh, llLow, lowValue, soundMeter, tvStatus, tvTestInfo,
          tvTitle);
    }
    // The message comes from the resource name, so it reads as package:type/entry for the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
