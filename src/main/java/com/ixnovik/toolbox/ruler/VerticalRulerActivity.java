package com.ixnovik.toolbox.ruler;

import com.solroto.base.binding.BindingActivity;
import com.ixnovik.toolbox.databinding.ToolboxActivityVerticalRulerBinding;

/**
 * 垂直尺
 */
public final class VerticalRulerActivity extends BindingActivity<ToolboxActivityVerticalRulerBinding> {
}
