/*
 * Binds the setting row layout, a ConstraintLayout root with an icon, a switch, a right text and a
 * title. inflate builds the view, adds it to the parent only when asked, and then passes it to
 * bind. bind looks up each child by id and fails on the first one that is missing. The ids come
 * from two generated R classes, so both resource sets must define the matching views.
 */
package com.solroto.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kwad.sdk.R;

public final class HbViewSettingItemBinding implements ViewBinding {

  @NonNull public final ImageView icon;
  @NonNull public final SwitchCompat rightSwitch;
  @NonNull public final TextView rightText;

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView title;

  private HbViewSettingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull SwitchCompat rightSwitch, @NonNull TextView rightText, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.rightSwitch = rightSwitch;
    this.rightText = rightText;
    this.title = title;
  }

  @NonNull
  public static HbViewSettingItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block sends each failed lookup to the throw below with id set, and only a full
    // set of views reaches the return.
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      SwitchCompat rightSwitch = ViewBindings.findChildViewById(rootView,
          com.tranquility.apparatus.R.id.rightSwitch);
      // For example, if the icon is found but the switch is not, id is set to rightSwitch's id and
      // the title is never looked up.
      if (rightSwitch == null) {
        id = com.tranquility.apparatus.R.id.rightSwitch;
        break missingId;
      }

      TextView rightText = ViewBindings.findChildViewById(rootView,
          com.tranquility.apparatus.R.id.rightText);
      if (rightText == null) {
        id = com.tranquility.apparatus.R.id.rightText;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown.
      return new HbViewSettingItemBinding((ConstraintLayout) rootView, icon, rightSwitch,
          rightText, title);
    }
    // getResourceName turns the int id into a readable "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HbViewSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HbViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build LayoutParams that fit the
    // parent, and attaching is then done by hand below.
    View root = inflater.inflate(com.tranquility.apparatus.R.layout.__hb_view_setting_item,
        parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
