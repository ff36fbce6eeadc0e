/*
 * View binding for a FrameLayout-rooted dialog layout with three TextViews: dialogContent, no and
 * yes. inflate creates the tree and hands it to bind, which looks up each child by ID and builds
 * the binding only when all three are found.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tranquility.apparatus.R;

/**
 * Binding for the second consent dialog: message and the two buttons.
 */
public final class PrivacyDialogProtocolSorryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  private PrivacyDialogProtocolSorryBinding(@NonNull FrameLayout rootView, @NonNull TextView dialogContent, @NonNull TextView no, @NonNull TextView yes) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogProtocolSorryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogProtocolSorryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout params; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.__privacy_dialog_protocol_sorry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogProtocolSorryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labelled block
    // leaves id naming the first child not found; the later lookups are skipped.
    missingId: {
      id = R.id.dialogContent;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new PrivacyDialogProtocolSorryBinding((FrameLayout) rootView, dialogContent, no, yes);
    }
    // Turns the missing ID into its full resource name (package, type and entry) for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
