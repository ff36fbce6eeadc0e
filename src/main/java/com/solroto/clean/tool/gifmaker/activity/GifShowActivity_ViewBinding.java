/*
 * Connects GifShowActivity's annotated fields to views found in a root view, wires the click
 * handlers, and undoes both on unbind. Each view is looked up by id with Utils.findRequiredView
 * and cast with Utils.castView, so a missing or wrongly typed view fails at once. The four
 * clickable views (delete, both toggles, back) get a DebouncingOnClickListener that forwards to
 * activity.onClick. They are kept in fields so unbind can detach them. unbind clears the target
 * first, so a second call throws.
 */
package com.solroto.clean.tool.gifmaker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;
import com.tranquility.apparatus.R;

public class GifShowActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks bindings already cleared.
     */
    public GifShowActivity target;
    /**
     * Clickable views, kept only so unbind can remove their listeners.
     */
    public View tvDeleteView;
    public View tvSelect1View;
    public View tvSelect2View;
    public View ivBackView;

    @UiThread
    public GifShowActivity_ViewBinding(GifShowActivity activity, View source) {
        target = activity;
        activity.tvGabsize = Utils.castView(Utils.findRequiredView(source, R.id.tv_gabsize, "field 'tvGabsize'"), R.id.tv_gabsize, "field 'tvGabsize'", TextView.class);
        activity.tvGarbageSize1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_garbage_size, "field 'tvGarbageSize1'"), R.id.tv_garbage_size, "field 'tvGarbageSize1'", TextView.class);
        activity.tvGarbageSize2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_videos_size, "field 'tvGarbageSize2'"), R.id.tv_videos_size, "field 'tvGarbageSize2'", TextView.class);
        activity.tvGb = Utils.castView(Utils.findRequiredView(source, R.id.tv_gb, "field 'tvGb'"), R.id.tv_gb, "field 'tvGb'", TextView.class);
        activity.relGasize = Utils.castView(Utils.findRequiredView(source, R.id.rel_gasize, "field 'relGasize'"), R.id.rel_gasize, "field 'relGasize'", RelativeLayout.class);
        activity.relSelects = Utils.castView(Utils.findRequiredView(source, R.id.rel_selects, "field 'relSelects'"), R.id.rel_selects, "field 'relSelects'", RelativeLayout.class);
        activity.tv_ql = Utils.castView(Utils.findRequiredView(source, R.id.tv_ql, "field 'tv_ql'"), R.id.tv_ql, "field 'tv_ql'", TextView.class);
        // The description names both the field and the method, so a lookup failure reports both
        // uses.
        View viewTvDelete = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        activity.tvDelete = Utils.castView(viewTvDelete, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = viewTvDelete;
        // Debouncing drops a rapid repeat click; every click goes to the single onClick, which
        // branches on the view id.
        viewTvDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.tvSelectSize = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_size, "field 'tvSelectSize'"), R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
        View viewTvSelect1 = Utils.findRequiredView(source, R.id.tv_select1, "field 'tvSelect1' and method 'onClick'");
        activity.tvSelect1 = Utils.castView(viewTvSelect1, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
        tvSelect1View = viewTvSelect1;
        viewTvSelect1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View viewTvSelect2 = Utils.findRequiredView(source, R.id.tv_select2, "field 'tvSelect2' and method 'onClick'");
        activity.tvSelect2 = Utils.castView(viewTvSelect2, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
        tvSelect2View = viewTvSelect2;
        viewTvSelect2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.ivHua3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_hua3, "field 'ivHua3'"), R.id.iv_hua3, "field 'ivHua3'", ImageView.class);
        activity.ivHua1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_hua1, "field 'ivHua1'"), R.id.iv_hua1, "field 'ivHua1'", ImageView.class);
        activity.lineSming = Utils.castView(Utils.findRequiredView(source, R.id.line_sming, "field 'lineSming'"), R.id.line_sming, "field 'lineSming'", LinearLayout.class);
        activity.llScannerResult = Utils.castView(Utils.findRequiredView(source, R.id.llScannerResult, "field 'llScannerResult'"), R.id.llScannerResult, "field 'llScannerResult'", LinearLayout.class);
        activity.svgaImageView = Utils.castView(Utils.findRequiredView(source, R.id.svga_image, "field 'svgaImageView'"), R.id.svga_image, "field 'svgaImageView'", SVGAImageView.class);
        // The back view is never stored on the activity; it is looked up only to attach a
        // listener, and its id reaches onClick's finish branch.
        View viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = viewIvBack;
        viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GifShowActivity activity = target;
        // Stops a second unbind; target is nulled before the fields, so any later call trips here.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        // Nulling fields makes the null check in setScanStatus return early on later calls.
        activity.tvGabsize = null;
        activity.tvGarbageSize1 = null;
        activity.tvGarbageSize2 = null;
        activity.tvGb = null;
        activity.relGasize = null;
        activity.relSelects = null;
        activity.tv_ql = null;
        activity.tvDelete = null;
        activity.tvSelectSize = null;
        activity.tvSelect1 = null;
        activity.tvSelect2 = null;
        activity.ivHua3 = null;
        activity.ivHua1 = null;
        activity.lineSming = null;
        activity.llScannerResult = null;
        activity.svgaImageView = null;
        // Removing listeners drops the anonymous classes, which capture the activity, from the
        // views.
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvSelect1View.setOnClickListener(null);
        tvSelect1View = null;
        tvSelect2View.setOnClickListener(null);
        tvSelect2View = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
