/*
 * Binds the fragment's views from an inflated layout to its fields and routes button clicks to it,
 * then undoes that binding. The constructor finds each required view under source, casts it into
 * the target's fields, and attaches debouncing listeners on the delete and save buttons that both
 * call the target's onClickView. unbind clears those fields and listeners and may run only once,
 * after construction.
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

public class WXImgChatFragment_ViewBinding implements Unbinder {
  public WXImgChatFragment target;

  public View delButtonView;

  public View saveButtonView;

  @UiThread
  public WXImgChatFragment_ViewBinding(final WXImgChatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails binding at once if the id is missing from source, instead of leaving
    // a null field for later.
    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'", ExpandableListView.class);
    target.mLLCheckAll = Utils.castView(Utils.findRequiredView(source, R.id.ll_check_all, "field 'mLLCheckAll'"), R.id.ll_check_all, "field 'mLLCheckAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onClickView'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", Button.class);
    // The raw view is kept so unbind can detach its listener even after the target's mBtnDel is
    // nulled.
    delButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    target.mEmptyView = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_view, "field 'mEmptyView'"), R.id.ll_empty_view, "field 'mEmptyView'", LinearLayout.class);
    // The save button has no field on the target, so saveButtonView is the only reference unbind
    // has to it.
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
    WXImgChatFragment target = this.target;
    // The first call nulls this.target, so a second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLLCheckAll = null;
    target.mBtnDel = null;
    target.mEmptyView = null;

    // Detaching the listeners drops their captured reference to the target.
    delButtonView.setOnClickListener(null);
    delButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
