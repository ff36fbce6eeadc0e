/*
 * Connects TikTokCleanActivity to its layout: the constructor finds each required view in the
 * source view, casts it, and stores it in the activity's matching field. The four clickable views
 * also get debounced listeners that forward to the activity's onClick. unbind reverses this by
 * nulling the activity's view fields and detaching those listeners, and a second unbind throws
 * because the target reference is already cleared.
 */
package com.solroto.clean.tool.tiktok.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;
import com.tranquility.apparatus.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TikTokCleanActivity_ViewBinding implements Unbinder {
  public TikTokCleanActivity target;

  /**
   * The four click targets are kept here so unbind can remove their listeners.
   */
  public View deleteView;

  public View select1View;

  public View select2View;

  public View backView;

  /**
   * findRequiredView fails with the given description when an id is missing from the layout, so a
   * layout missing any of these views fails right at bind time.
   */
  @UiThread
  public TikTokCleanActivity_ViewBinding(final TikTokCleanActivity target, View source) {
    this.target = target;

    View view;
    target.tvGabsize = Utils.castView(Utils.findRequiredView(source, R.id.tv_gabsize, "field 'tvGabsize'"), R.id.tv_gabsize, "field 'tvGabsize'", TextView.class);
    target.tvGarbageSize1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_garbage_size, "field 'tvGarbageSize1'"), R.id.tv_garbage_size, "field 'tvGarbageSize1'", TextView.class);
    target.tvGarbageSize2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_videos_size, "field 'tvGarbageSize2'"), R.id.tv_videos_size, "field 'tvGarbageSize2'", TextView.class);
    target.tvGb = Utils.castView(Utils.findRequiredView(source, R.id.tv_gb, "field 'tvGb'"), R.id.tv_gb, "field 'tvGb'", TextView.class);
    target.relGasize = Utils.castView(Utils.findRequiredView(source, R.id.rel_gasize, "field 'relGasize'"), R.id.rel_gasize, "field 'relGasize'", RelativeLayout.class);
    target.relSelects = Utils.castView(Utils.findRequiredView(source, R.id.rel_selects, "field 'relSelects'"), R.id.rel_selects, "field 'relSelects'", RelativeLayout.class);
    target.tv_ql = Utils.castView(Utils.findRequiredView(source, R.id.tv_ql, "field 'tv_ql'"), R.id.tv_ql, "field 'tv_ql'", TextView.class);
    // This local is reused for each view that needs both a field and a click listener.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before handing the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectSize = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_size, "field 'tvSelectSize'"), R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select1, "field 'tvSelect1' and method 'onClick'");
    target.tvSelect1 = Utils.castView(view, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
    select1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select2, "field 'tvSelect2' and method 'onClick'");
    target.tvSelect2 = Utils.castView(view, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
    select2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHua3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_hua3, "field 'ivHua3'"), R.id.iv_hua3, "field 'ivHua3'", ImageView.class);
    target.ivHua1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_hua1, "field 'ivHua1'"), R.id.iv_hua1, "field 'ivHua1'", ImageView.class);
    target.lineSming = Utils.castView(Utils.findRequiredView(source, R.id.line_sming, "field 'lineSming'"), R.id.line_sming, "field 'lineSming'", LinearLayout.class);
    target.llScannerResult = Utils.castView(Utils.findRequiredView(source, R.id.llScannerResult, "field 'llScannerResult'"), R.id.llScannerResult, "field 'llScannerResult'", LinearLayout.class);
    target.svgaImageView = Utils.castView(Utils.findRequiredView(source, R.id.svga_image, "field 'svgaImageView'"), R.id.svga_image, "field 'svgaImageView'", SVGAImageView.class);
    // The back button gets only a listener, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared, so any later unbind hits the null
    // check and throws.
    TikTokCleanActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvGabsize = null;
    target.tvGarbageSize1 = null;
    target.tvGarbageSize2 = null;
    target.tvGb = null;
    target.relGasize = null;
    target.relSelects = null;
    target.tv_ql = null;
    target.tvDelete = null;
    target.tvSelectSize = null;
    target.tvSelect1 = null;
    target.tvSelect2 = null;
    target.ivHua3 = null;
    target.ivHua1 = null;
    target.lineSming = null;
    target.llScannerResult = null;
    target.svgaImageView = null;

    // Each listener captures the activity, so detaching them stops these views from keeping it
    // reachable.
    deleteView.setOnClickListener(null);
    deleteView = null;
    select1View.setOnClickListener(null);
    select1View = null;
    select2View.setOnClickListener(null);
    select2View = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
