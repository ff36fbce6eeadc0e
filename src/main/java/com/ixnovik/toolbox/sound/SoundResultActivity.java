/*
 * Shows one finished sound measurement and lets the user save it. The SoundHistoryData arrives as
 * the "historyData" extra and is read through an ArgumentDelegate, whose KProperty comes from the
 * static delegatedProperties table. onCreate fills the status, date, location and level views and
 * wires the save button to the view model. initViewModel reacts to isSaved by confirming, hiding
 * the button and posting true on SoundHistoryBus so the history list reloads. The toolbar's back
 * button closes the screen through BackPressAction.
 */
package com.ixnovik.toolbox.sound;

import toolbar.ToolbarFactory;
import arguments.ArgumentDelegates;

import extensions.ViewClickBinder;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.loading.LoadingActivity;
import com.solroto.widget.databinding.SpringToolbarBinding;
import com.ixnovik.toolbox.databinding.ToolboxActivitySoundResultBinding;
import com.ixnovik.toolbox.sound.repo.SoundResultViewModel;

import toast.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import delegates.ArgumentDelegate;

import kotlin.jvm.internal.Intrinsics;

import events.SoundHistoryBus;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.ixnovik.toolbox.sound.repo.SoundHistoryData;

import kotlin.reflect.KProperty;

import style.PageStyle;

import java.util.Date;

public final class SoundResultActivity extends LoadingActivity<SoundResultViewModel, ToolboxActivitySoundResultBinding> {
    /**
     * Index 0 holds the historyData property reference built in the static block, and the delegate
     * receives it on every read.
     */
    public static final KProperty<Object>[] delegatedProperties;
    private final ArgumentDelegate historyDataDelegate = ArgumentDelegates.argument("historyData");

    private final SoundHistoryData getHistoryData() {
        return (SoundHistoryData)this.historyDataDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public PageStyle attachStyle() {
        return PageStyle.Presets.ALTERNATE;
    }

    @Override
    public View createToolbar() {
        return ToolbarFactory.springToolbar(this, new Function1() {
            @Override
            public Object invoke(Object o) {
                SpringToolbarBinding springToolbarBinding = (SpringToolbarBinding)o;
                Intrinsics.checkNotNullParameter(springToolbarBinding, "$this$springToolbar");
                ViewClickBinder.onClick(springToolbarBinding.back, new BackPressAction(SoundResultActivity.this));
                // -1 is opaque white as an ARGB int, so the back icon and the title text are drawn
                // white.
                springToolbarBinding.back.setColorFilter(-1);
                springToolbarBinding.title.setText("测试结果");
                springToolbarBinding.title.setTextColor(-1);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(false, 0.2F);
            BarParams barParams = immersionBar.getBarParams();
            barParams.statusBarColor = 0;
            barParams.navigationBarColor = 0;
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }

    @Override
    public void initViewModel() {
        observe(getViewModel().isSaved(), new Function1() {
            @Override
            public Object invoke(Object o) {
                ((Boolean)o).booleanValue();
                // Hiding tvSave after a save removes the button, so the same record cannot be
                // saved again from this screen.
                ToastUtils.show(Toast.makeText(SoundResultActivity.this, "保存成功", Toast.LENGTH_SHORT));
                View tvSave = getBinding().tvSave;
                Intrinsics.checkNotNullExpressionValue(tvSave, "binding.tvSave");
                tvSave.setVisibility(View.GONE);
                // True tells SoundHistoryFragment to reload; that fragment posts false once it has
                // done so.
                SoundHistoryBus.post(true);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SoundHistoryData data = this.getHistoryData();
        // The screen needs the extra: a missing historyData makes checkNotNull throw here.
        Intrinsics.checkNotNull(data);
        TextView tvStatus = getBinding().tvStatus;
        // These labels are coarser than the live ones, since both ranges up to 40 read as quiet.
        // For example, an average of 35 gives the first label and 95 gives the last, and shared
        // end points go to the earlier branch.
        String statusText = ((Integer.MIN_VALUE <= data.avgValue && data.avgValue <= 20)
              || 20 <= data.avgValue && data.avgValue <= 40)
                ? "安静"
                : ((40 <= data.avgValue && data.avgValue <= 60)
                        ? "正常"
                        : ((60 <= data.avgValue && data.avgValue <= 70) ? "吵闹" : (70 <= data.avgValue && data.avgValue <= 90)
                              ? "噪音"
                              : "听力受损"));
        tvStatus.setText(statusText);
        getBinding().tvDate
                .setText(DateFormat.format("yyyy/MM/dd HH:mm", new Date(data.time)).toString());
        getBinding().tvLocation.setText(data.address);
        getBinding().lowValue.setText(String.valueOf(data.lowValue));
        getBinding().avgValue.setText(String.valueOf(data.avgValue));
        getBinding().highValue.setText(String.valueOf(data.highValue));
        ViewClickBinder.onClick(getBinding().tvSave, new Function1() {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((TextView)o, "it");
                SoundResultActivity.this.getViewModel().save(data);
                return Unit.INSTANCE;
            }
        });
    }

    static {
        KProperty[] properties = new KProperty[1];
        // The signature string names the getter so Kotlin reflection can describe the delegated
        // property.
        PropertyReference1Impl reference = new PropertyReference1Impl(SoundResultActivity.class,
                "historyData", "getHistoryData()Lcom/ixnovik/toolbox/sound/repo/SoundHistoryData;", 0);
        properties[0] = Reflection.property1(reference);
        delegatedProperties = properties;
    }
}
