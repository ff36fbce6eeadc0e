/*
 * Connects a NetWorkActivity to its layout with ButterKnife. The constructor finds three required
 * views in the source view by resource id, casts each to its widget type and stores it in the
 * activity's field. unbind reverses this once, and a second call throws. A missing id or a view of
 * the wrong class fails binding with an exception naming the field in the quoted description.
 */
package com.solroto.clean.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.tranquility.apparatus.R;

import butterknife.internal.Utils;

public class NetWorkActivity_ViewBinding implements Unbinder {
  public NetWorkActivity target;

  @UiThread
  public NetWorkActivity_ViewBinding(NetWorkActivity target, View source) {
    this.target = target;

    target.mLottieAnimationView = Utils.castView(Utils.findRequiredView(source, R.id.lottie, "field 'mLottieAnimationView'"), R.id.lottie, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mNumTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_num, "field 'mNumTv'"), R.id.tv_num, "field 'mNumTv'", TextView.class);
    target.mNetNumTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_net_num, "field 'mNetNumTv'"), R.id.tv_net_num, "field 'mNetNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetWorkActivity target = this.target;
    // A null target means unbind already ran; failing here makes a double unbind visible instead
    // of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottieAnimationView = null;
    target.mNumTv = null;
    target.mNetNumTv = null;
  }
}
