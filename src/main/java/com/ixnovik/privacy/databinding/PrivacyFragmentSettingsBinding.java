/*
 * View binding for a layout rooted at a NestedScrollView that holds a FrameLayout, four
 * SettingItem rows and a LinearLayout. inflate builds the tree, and bind resolves all six children
 * by ID, so callers reach them as typed final fields without lookups of their own.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solroto.widget.SettingItem;

import com.tranquility.apparatus.R;

/**
 * Binding for the Mine page: the padded list, its four settings rows and the ad slot.
 */
public final class PrivacyFragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final SettingItem itemFeedback;

  @NonNull
  public final SettingItem itemPrivacy;

  @NonNull
  public final SettingItem itemService;

  @NonNull
  public final SettingItem itemVersion;

  @NonNull
  public final LinearLayout ll;

  /**
   * Private: instances come only from bind, which passes a non-null view for every field.
   */
  private PrivacyFragmentSettingsBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout adContainer, @NonNull SettingItem itemFeedback, @NonNull SettingItem itemPrivacy, @NonNull SettingItem itemService, @NonNull SettingItem itemVersion, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.itemFeedback = itemFeedback;
    this.itemPrivacy = itemPrivacy;
    this.itemService = itemService;
    this.itemVersion = itemVersion;
    this.ll = ll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout params, and attaching
    // happens only in the explicit addView; that call needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.__privacy_fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyFragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so breaking out of this labelled block
    // leaves id naming the first child not found, and the later lookups are skipped.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.itemFeedback;
      // findChildViewById's generic result is assigned to SettingItem, so a view with this ID of
      // another class fails with ClassCastException.
      SettingItem itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.itemPrivacy;
      SettingItem itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.itemService;
      SettingItem itemService = ViewBindings.findChildViewById(rootView, id);
      if (itemService == null) {
        break missingId;
      }

      id = R.id.itemVersion;
      SettingItem itemVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemVersion == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed, in the order adContainer, itemFeedback,
      // itemPrivacy, itemService, itemVersion, ll.
      return new PrivacyFragmentSettingsBinding((NestedScrollView) rootView, adContainer, itemFeedback, itemPrivacy, itemService, itemVersion, ll);
    }
    // Converts the missing ID to its resource name for the exception message, naming the first
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
