/*
 * Binds views from a WXImgCameraFragment layout onto the fragment's fields and sends clicks on the
 * delete and save buttons to its onClickView method. unbind undoes every binding and may run only
 * once.
 */
package com.solroto.clean.ui.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tranquility.apparatus.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WXImgCameraFragment_ViewBinding implements Unbinder {
  public WXImgCameraFragment target;

  public View viewBtnDel;

  public View viewBtnSave;

  @UiThread
  public WXImgCameraFragment_ViewBinding(final WXImgCameraFragment target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.list_view_camera, "field 'mListView'"), R.id.list_view_camera, "field 'mListView'", ExpandableListView.class);
    target.mLLEmptyView = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_view, "field 'mLLEmptyView'"), R.id.ll_empty_view, "field 'mLLEmptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onClickView'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", Button.class);
    viewBtnDel = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mLLCheckAll = Utils.castView(Utils.findRequiredView(source, R.id.ll_check_all, "field 'mLLCheckAll'"), R.id.ll_check_all, "field 'mLLCheckAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickView'");
    // The save button has no field on the fragment, so this is the only reference unbind can use
    // to detach its listener.
    viewBtnSave = view;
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
    WXImgCameraFragment target = this.target;
    // Because target is nulled first, a second unbind call fails here instead of dereferencing
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLLEmptyView = null;
    target.mBtnDel = null;
    target.mLLCheckAll = null;

    // Removing the listeners drops the anonymous classes, which still hold the fragment.
    viewBtnDel.setOnClickListener(null);
    viewBtnDel = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
