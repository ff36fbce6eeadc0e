/*
 * Hosts a RulerView from its layout and carries the indicator position and reading across
 * recreation, saving them under "lineX" and "kedu" and restoring them through the view's setters,
 * each of which redraws.
 */
package com.ixnovik.toolbox.ruler;

import android.os.Bundle;

import com.solroto.base.binding.BindingActivity;
import com.ixnovik.toolbox.databinding.ToolboxActivityRulerBinding;

public final class RulerActivity extends BindingActivity<ToolboxActivityRulerBinding> {
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        getBinding().rulerView.setLineX(savedInstanceState.getFloat("lineX"));
        getBinding().rulerView.setKedu(savedInstanceState.getInt("kedu"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putFloat("lineX", getBinding().rulerView.getLineX());
        outState.putInt("kedu", getBinding().rulerView.getKedu());
        super.onSaveInstanceState(outState);
    }
}
