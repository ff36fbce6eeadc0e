/*
 * Binds the fragment's layout views to its annotated fields and routes clicks on the delete and
 * save buttons to onClickView. The constructor runs on the UI thread; unbind clears the fields and
 * listeners in reverse and may run only once.
 */
package com.solroto.clean.ui.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.tranquility.apparatus.R;

public class WXVideoSaveListFragment_ViewBinding implements Unbinder {
  public WXVideoSaveListFragment target;

  public View viewBtnDel;

  public View viewBtnSave;

  @UiThread
  public WXVideoSaveListFragment_ViewBinding(final WXVideoSaveListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and names the field in its
    // message.
    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.list_view_save_list, "field 'mListView'"), R.id.list_view_save_list, "field 'mListView'", ExpandableListView.class);
    target.mLLCheckAll = Utils.castView(Utils.findRequiredView(source, R.id.ll_check_all, "field 'mLLCheckAll'"), R.id.ll_check_all, "field 'mLLCheckAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onClickView'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", Button.class);
    viewBtnDel = view;
    // The debouncing listener drops clicks that follow too soon after an earlier one, which limits
    // repeated dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mEmptyView = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_view, "field 'mEmptyView'"), R.id.ll_empty_view, "field 'mEmptyView'", LinearLayout.class);
    target.mTxtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_empty_title, "field 'mTxtTitle'"), R.id.txt_empty_title, "field 'mTxtTitle'", TextView.class);
    // The save button has no field on the fragment; it is kept here only so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickView'");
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
    WXVideoSaveListFragment target = this.target;
    // A second call throws, because the target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLLCheckAll = null;
    target.mBtnDel = null;
    target.mEmptyView = null;
    target.mTxtTitle = null;

    viewBtnDel.setOnClickListener(null);
    viewBtnDel = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
