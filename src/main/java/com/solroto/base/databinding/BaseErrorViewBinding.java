/*
 * Binds the error layout's image and two text views to typed fields. inflate() inflates the
 * layout, attaches it only on request, and passes the root to bind(). bind() looks up each
 * required child by id in a fixed order and builds the binding only when all three are found. The
 * first missing child stops the lookup with a NullPointerException naming its resource.
 */
package com.solroto.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tranquility.apparatus.R;

public final class BaseErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoNet;

  @NonNull
  public final TextView tvNoNet;

  @NonNull
  public final TextView tvReload;

  private BaseErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoNet,
      @NonNull TextView tvNoNet, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.ivNoNet = ivNoNet;
    this.tvNoNet = tvNoNet;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout parameters, and attaching happens
    // below only when asked. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.__base_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseErrorViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_no_net;
      ImageView ivNoNet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNet == null) {
        break missingId;
      }

      id = R.id.tv_no_net;
      TextView tvNoNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNet == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new BaseErrorViewBinding((LinearLayout) rootView, ivNoNet, tvNoNet, tvReload);
    }
    // Reached only through a break. id still holds the failed lookup; for example, if the image is
    // found but the first text view is not, it names R.id.tv_no_net.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
