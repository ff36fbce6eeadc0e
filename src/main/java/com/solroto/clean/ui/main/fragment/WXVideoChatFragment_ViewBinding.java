/*
 * Wires a fragment's layout to its fields with ButterKnife: the constructor finds the list,
 * check-all row, delete button and empty view inside the source view, and routes clicks on delete
 * and save to the fragment's onClickView. unbind reverses this once, clearing fragment fields and
 * listeners.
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

public class WXVideoChatFragment_ViewBinding implements Unbinder {
  public WXVideoChatFragment target;

  public View btnDelView;

  public View btnSaveView;

  @UiThread
  public WXVideoChatFragment_ViewBinding(final WXVideoChatFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from source, naming the field in the
    // message, so layout and fragment must agree.
    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'", ExpandableListView.class);
    target.mLLCheckAll = Utils.castView(Utils.findRequiredView(source, R.id.ll_check_all, "field 'mLLCheckAll'"), R.id.ll_check_all, "field 'mLLCheckAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onClickView'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", Button.class);
    btnDelView = view;
    // Debouncing drops clicks that arrive in quick succession before they reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mLLEmptyView = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_view, "field 'mLLEmptyView'"), R.id.ll_empty_view, "field 'mLLEmptyView'", LinearLayout.class);
    // The save button has no fragment field, so only btnSaveView keeps it for detaching its
    // listener later.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickView'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXVideoChatFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLLCheckAll = null;
    target.mBtnDel = null;
    target.mLLEmptyView = null;

    // Detaching listeners stops the views holding the fragment through the anonymous listeners.
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
