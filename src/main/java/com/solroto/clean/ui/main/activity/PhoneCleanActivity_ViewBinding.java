/*
 * Binds a PhoneCleanActivity's views and one click handler with ButterKnife. The constructor looks
 * up each required view in the source view by resource id, casts it where a specific widget type
 * is declared, and writes it into the activity's field. For the layout_not_net view it also
 * installs a click listener that forwards to the activity's onTvRefreshClicked, keeping that view
 * in layoutNetErrorView. The binding must be unbound once: unbind nulls every bound field,
 * detaches that listener and refuses a second call.
 */
package com.solroto.clean.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.solroto.clean.ui.main.widget.AccessAnimView;
import com.tranquility.apparatus.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneCleanActivity_ViewBinding implements Unbinder {
  public PhoneCleanActivity target;

  /**
   * Holds the layout_not_net view only so unbind can remove its click listener. The activity's own
   * field is nulled before that happens.
   */
  public View layoutNetErrorView;

  @UiThread
  public PhoneCleanActivity_ViewBinding(final PhoneCleanActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view is not of the requested class. So a layout change that drops or retypes one of these
    // views breaks binding at construction time.
    target.mCdlRoot = Utils.castView(Utils.findRequiredView(source, R.id.cdl_root, "field 'mCdlRoot'"), R.id.cdl_root, "field 'mCdlRoot'", CoordinatorLayout.class);
    target.recycle_view = Utils.castView(Utils.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'"), R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.tv_delete = Utils.castView(Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'"), R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_size_show = Utils.castView(Utils.findRequiredView(source, R.id.tv_size_show, "field 'tv_size_show'"), R.id.tv_size_show, "field 'tv_size_show'", TextView.class);
    target.tv_size = Utils.castView(Utils.findRequiredView(source, R.id.tv_size, "field 'tv_size'"), R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_gb = Utils.castView(Utils.findRequiredView(source, R.id.tv_gb, "field 'tv_gb'"), R.id.tv_gb, "field 'tv_gb'", TextView.class);
    target.iv_back = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_dun = Utils.castView(Utils.findRequiredView(source, R.id.iv_dun, "field 'iv_dun'"), R.id.iv_dun, "field 'iv_dun'", ImageView.class);
    target.tv_ql = Utils.castView(Utils.findRequiredView(source, R.id.tv_ql, "field 'tv_ql'"), R.id.tv_ql, "field 'tv_ql'", TextView.class);
    target.icon_more = Utils.castView(Utils.findRequiredView(source, R.id.icon_more, "field 'icon_more'"), R.id.icon_more, "field 'icon_more'", ImageView.class);
    // viewt and line_title are stored as plain View, so no cast is done and any view type is
    // accepted.
    target.viewt = Utils.findRequiredView(source, R.id.viewt, "field 'viewt'");
    target.line_title = Utils.findRequiredView(source, R.id.line_title, "field 'line_title'");
    // One lookup serves both the field and the click handler, and the description string names
    // both for the error message.
    View view = Utils.findRequiredView(source, R.id.layout_not_net, "field 'mLayoutNetError' and method 'onTvRefreshClicked'");
    target.mLayoutNetError = Utils.castView(view, R.id.layout_not_net, "field 'mLayoutNetError'", LinearLayout.class);
    layoutNetErrorView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap on the error view
    // normally triggers only one refresh. The listener captures target, so it keeps the activity
    // reachable until it is removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRefreshClicked();
      }
    });
    target.acceview = Utils.castView(Utils.findRequiredView(source, R.id.acceview, "field 'acceview'"), R.id.acceview, "field 'acceview'", AccessAnimView.class);
    target.rel_bottom = Utils.castView(Utils.findRequiredView(source, R.id.rel_bottom, "field 'rel_bottom'"), R.id.rel_bottom, "field 'rel_bottom'", RelativeLayout.class);
    target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'"), R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTvTitleName = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'"), R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mRlAnimBg = Utils.castView(Utils.findRequiredView(source, R.id.rl_anim_bg, "field 'mRlAnimBg'"), R.id.rl_anim_bg, "field 'mRlAnimBg'", RelativeLayout.class);
    target.mNestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.n_scroll_view, "field 'mNestedScrollView'"), R.id.n_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCleanActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this the point after which the binding counts as released, even
    // though cleanup continues below.
    this.target = null;

    target.mCdlRoot = null;
    target.recycle_view = null;
    target.tv_delete = null;
    target.tv_size_show = null;
    target.tv_size = null;
    target.tv_gb = null;
    target.iv_back = null;
    target.iv_dun = null;
    target.tv_ql = null;
    target.icon_more = null;
    target.viewt = null;
    target.line_title = null;
    target.mLayoutNetError = null;
    target.acceview = null;
    target.rel_bottom = null;
    target.mAppBarLayout = null;
    target.mTvTitleName = null;
    target.mRlAnimBg = null;
    target.mNestedScrollView = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    // Without this the view would still hold the activity after unbind.
    layoutNetErrorView.setOnClickListener(null);
    layoutNetErrorView = null;
  }
}
