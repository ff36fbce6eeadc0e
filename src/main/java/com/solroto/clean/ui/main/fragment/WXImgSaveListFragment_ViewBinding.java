/*
 * Binds the save-list fragment's views to its fields and forwards clicks on its delete and save
 * buttons to its onClickView, then releases that binding. The constructor looks up each required
 * view under source, using list_view_save_list for the list, and casts it into the target. Both
 * buttons share one handler, so the target must tell them apart by the clicked view's id. unbind
 * must follow construction and can succeed only once.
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

public class WXImgSaveListFragment_ViewBinding implements Unbinder {
  public WXImgSaveListFragment target;

  public View delButtonView;

  public View saveButtonView;

  @UiThread
  public WXImgSaveListFragment_ViewBinding(final WXImgSaveListFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes binding fail here, not at first use.
    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.list_view_save_list, "field 'mListView'"), R.id.list_view_save_list, "field 'mListView'", ExpandableListView.class);
    target.mLLCheckAll = Utils.castView(Utils.findRequiredView(source, R.id.ll_check_all, "field 'mLLCheckAll'"), R.id.ll_check_all, "field 'mLLCheckAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onClickView'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", Button.class);
    // Stored separately from mBtnDel because unbind nulls the target's field before clearing the
    // listener.
    delButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    target.mEmptyView = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_view, "field 'mEmptyView'"), R.id.ll_empty_view, "field 'mEmptyView'", LinearLayout.class);
    // Only a click handler is bound for btn_save, no target field.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickView'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXImgSaveListFragment target = this.target;
    // this.target is nulled on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLLCheckAll = null;
    target.mBtnDel = null;
    target.mEmptyView = null;

    // Clearing the listeners removes the anonymous classes that capture target, so the fragment is
    // no longer reachable through these views.
    delButtonView.setOnClickListener(null);
    delButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
