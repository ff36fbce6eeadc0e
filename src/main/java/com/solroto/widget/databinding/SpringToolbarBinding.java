/*
 * Binds the toolbar layout, a FrameLayout root holding a back image and a title text. inflate
 * builds the view, adds it to the parent only when asked, and then calls bind. bind checks the
 * back image first and the title second. It throws a NullPointerException naming the first id it
 * cannot find. The title id comes from a different R class than the layout and the back id.
 */
package com.solroto.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tranquility.apparatus.R;

public final class SpringToolbarBinding implements ViewBinding {

  @NonNull public final ImageView back;

  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView title;

  private SpringToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
  }

  @NonNull
  public static SpringToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }

      // The title is only looked up once the back image has been found, so if both are missing,
      // only the back id is reported.
      TextView title = ViewBindings.findChildViewById(rootView, com.kwad.sdk.R.id.title);
      if (title == null) {
        id = com.kwad.sdk.R.id.title;
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new SpringToolbarBinding((FrameLayout) rootView, back, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SpringToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpringToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the parent supplies LayoutParams, and attaching happens
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.spring_toolbar, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
