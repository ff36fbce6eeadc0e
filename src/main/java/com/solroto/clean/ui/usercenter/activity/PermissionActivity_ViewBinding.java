/*
 * ButterKnife-style binder for PermissionActivity that looks up its back button and three row
 * layouts in the given source view and stores them in the activity's fields. unbind() clears those
 * fields and the stored target, and it can run only once per binding.
 */
package com.solroto.clean.ui.usercenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tranquility.apparatus.R;

import butterknife.internal.Utils;

/**
 * @desc: 权限
 */
public class PermissionActivity_ViewBinding implements Unbinder {

    public PermissionActivity target;

    @UiThread
    public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from source, and castView throws if the
        // found view is not the stated class, so a layout change surfaces here instead of as a
        // later null field.
        target.iv_back = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.line_permiht = Utils.castView(Utils.findRequiredView(source, R.id.line_permiht, "field 'line_permiht'"), R.id.line_permiht, "field 'line_permiht'", LinearLayout.class);
        target.line_xfc = Utils.castView(Utils.findRequiredView(source, R.id.line_xfc, "field 'line_xfc'"), R.id.line_xfc, "field 'line_xfc'", LinearLayout.class);
        target.line_dingwei = Utils.castView(Utils.findRequiredView(source, R.id.line_dingwei, "field 'line_dingwei'"), R.id.line_dingwei, "field 'line_dingwei'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionActivity target = this.target;
        // A second unbind() fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity is kept in a local, so the binder drops its reference first and the
        // activity's fields are then cleared through the local.
        this.target = null;

        target.iv_back = null;
        target.line_permiht = null;
        target.line_xfc = null;
        target.line_dingwei = null;
    }
}
