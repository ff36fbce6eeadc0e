/*
 * Binds views from a ScanCleanFragment layout into the fragment's fields, then releases them. The
 * constructor finds each required view by id under the source view, casts it to the field's type
 * and assigns it. unbind() then sets every one of those fields to null. The constructor must run
 * before unbind(), and unbind() works only once per binding.
 */
package com.solroto.clean.ui.clean.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.widget.FuturaRoundTextView;
import com.tranquility.apparatus.R;

import butterknife.internal.Utils;

public class ScanCleanFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled. It becomes null after unbind(), which is how a
   * second call is detected.
   */
  public ScanCleanFragment target;

  @UiThread
  public ScanCleanFragment_ViewBinding(ScanCleanFragment target, View source) {
    this.target = target;

    // findRequiredView fails if the id is absent under source, and castView fails if the view is
    // not the requested class. The quoted field name appears in those errors.
    target.tv_back = Utils.castView(Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back'"), R.id.tv_back, "field 'tv_back'", TextView.class);
   target.iv_clean_bg01 =Utils.castView(Utils.findRequiredView(source,R.id.iv_clean_bg01,"field 'iv_clean_bg01'"),R.id.iv_clean_bg01,"field 'iv_clean_bg01'",TextView.class);
   target.iv_clean_bg02 =Utils.castView(Utils.findRequiredView(source,R.id.iv_clean_bg02,"field 'iv_clean_bg02'"),R.id.iv_clean_bg02,"field 'iv_clean_bg02'",TextView.class);
   target.iv_clean_bg03 =Utils.castView(Utils.findRequiredView(source,R.id.iv_clean_bg03,"field 'iv_clean_bg03'"),R.id.iv_clean_bg03,"field 'iv_clean_bg03'",TextView.class);
    target.view_lottie_bottom = Utils.castView(Utils.findRequiredView(source, R.id.view_lottie_bottom, "field 'view_lottie_bottom'"), R.id.view_lottie_bottom, "field 'view_lottie_bottom'", LottieAnimationView.class);
    target.view_lottie_top = Utils.castView(Utils.findRequiredView(source, R.id.view_lottie_top, "field 'view_lottie_top'"), R.id.view_lottie_top, "field 'view_lottie_top'", LottieAnimationView.class);
    target.tv_clean_count = Utils.castView(Utils.findRequiredView(source, R.id.tv_clean_count, "field 'tv_clean_count'"), R.id.tv_clean_count, "field 'tv_clean_count'", FuturaRoundTextView.class);
    target.tv_clean_unit = Utils.castView(Utils.findRequiredView(source, R.id.tv_clean_unit, "field 'tv_clean_unit'"), R.id.tv_clean_unit, "field 'tv_clean_unit'", FuturaRoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCleanFragment target = this.target;
    // A repeated call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referencing the fragment.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy.
    target.tv_back = null;
    target.iv_clean_bg01 = null;
    target.iv_clean_bg02 = null;
    target.iv_clean_bg03 = null;
    target.view_lottie_bottom = null;
    target.view_lottie_top = null;
    target.tv_clean_count = null;
    target.tv_clean_unit = null;
  }
}
