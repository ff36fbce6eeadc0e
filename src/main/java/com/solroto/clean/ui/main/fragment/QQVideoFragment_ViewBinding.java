/*
 * Wires a QQVideoFragment to its layout. The constructor looks up each required view by id under
 * the given root, casts it into the fragment's fields, and sends taps on the delete and save
 * buttons to onClickView. unbind undoes this once, clearing the fields and both click listeners.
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

import com.tranquility.apparatus.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QQVideoFragment_ViewBinding implements Unbinder {
  public QQVideoFragment target;

  /**
   * Kept so unbind can detach the delete button's listener after the fragment's own field has been
   * cleared.
   */
  public View viewBtnDel;

  /**
   * The save button has no fragment field, so this reference is the only handle for removing its
   * listener.
   */
  public View viewBtnSave;

  @UiThread
  public QQVideoFragment_ViewBinding(final QQVideoFragment target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.list_view_camera, "field 'mListView'"), R.id.list_view_camera, "field 'mListView'", ExpandableListView.class);
    target.mEmptyView = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_view, "field 'mEmptyView'"), R.id.ll_empty_view, "field 'mEmptyView'", LinearLayout.class);
    target.mTxtEmptyTile = Utils.castView(Utils.findRequiredView(source, R.id.txt_empty_title, "field 'mTxtEmptyTile'"), R.id.txt_empty_title, "field 'mTxtEmptyTile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onClickView'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", Button.class);
    viewBtnDel = view;
    // The debouncing listener drops rapid repeat taps, so onClickView gets one call per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mLLCheckAll = Utils.castView(Utils.findRequiredView(source, R.id.ll_check_all, "field 'mLLCheckAll'"), R.id.ll_check_all, "field 'mLLCheckAll'", LinearLayout.class);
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
    QQVideoFragment target = this.target;
    // A second unbind call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above trips on any later call.
    this.target = null;

    target.mListView = null;
    target.mEmptyView = null;
    target.mTxtEmptyTile = null;
    target.mBtnDel = null;
    target.mLLCheckAll = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // fragment reachable through these views.
    viewBtnDel.setOnClickListener(null);
    viewBtnDel = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
