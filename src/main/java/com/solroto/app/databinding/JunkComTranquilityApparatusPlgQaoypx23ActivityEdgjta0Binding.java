/*
 * Gives typed access to the layout junk_com_tranquility_apparatus_plg_qaoypx23_activity_edgjta0.
 * It keeps its LinearLayout root and the TextView with id tv_text. Control always runs through
 * bind, either directly or after inflate, and bind either returns a complete binding or throws. A
 * returned object therefore never carries a null view.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tranquility.apparatus.R;

public final class JunkComTranquilityApparatusPlgQaoypx23ActivityEdgjta0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private JunkComTranquilityApparatusPlgQaoypx23ActivityEdgjta0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComTranquilityApparatusPlgQaoypx23ActivityEdgjta0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComTranquilityApparatusPlgQaoypx23ActivityEdgjta0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.junk_com_tranquility_apparatus_plg_qaoypx23_activity_edgjta0, parent, false);
    // The root is added to the parent only after inflation with attachToRoot false, so it is
    // attached at most once. A null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComTranquilityApparatusPlgQaoypx23ActivityEdgjta0Binding bind(@NonNull View rootView) {
    int id;
    // break jumps past the return to the throw. id is assigned before the lookup, so it still
    // holds tv_text when the failure message is built.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new JunkComTranquilityApparatusPlgQaoypx23ActivityEdgjta0Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
