/*
 * Wires the fragment's bound fields to views looked up by id in the inflated layout, failing at
 * once with a message naming the field when a required view is missing. Taps on the delete and
 * save buttons both go to onClickView through debouncing listeners, so rapid repeat taps are
 * dropped. unbind reverses all of it and may run only once.
 */
package com.solroto.clean.ui.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tranquility.apparatus.R;

public class WXVideoCameraFragment_ViewBinding implements Unbinder {
  public WXVideoCameraFragment target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  public View btnDelView;

  public View btnSaveView;

  @UiThread
  public WXVideoCameraFragment_ViewBinding(final WXVideoCameraFragment target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.list_view_camera, "field 'mListView'"), R.id.list_view_camera, "field 'mListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onClickView'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", Button.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mLLCheckAll = Utils.castView(Utils.findRequiredView(source, R.id.ll_check_all, "field 'mLLCheckAll'"), R.id.ll_check_all, "field 'mLLCheckAll'", LinearLayout.class);
    target.mEmptyView = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_view, "field 'mEmptyView'"), R.id.ll_empty_view, "field 'mEmptyView'", LinearLayout.class);
    target.mTxtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_empty_title, "field 'mTxtTitle'"), R.id.txt_empty_title, "field 'mTxtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickView'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXVideoCameraFragment target = this.target;
    if (target == null) {
      // A second unbind call throws instead of silently nulling again.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mListView = null;
    target.mBtnDel = null;
    target.mLLCheckAll = null;
    target.mEmptyView = null;
    target.mTxtTitle = null;

    // Clearing the listeners stops the views from keeping the fragment reachable through target.
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
