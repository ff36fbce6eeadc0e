package com.ixnovik.toolbox.sound;

import toolbar.ToolbarFactory;
import delegates.SavedStateDelegate;

import viewext.ViewClickBinder;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.b_2;
import com.gyf.immersionbar.g_2;
import com.solroto.base.loading.LoadingActivity;
import com.solroto.widget.databinding.SpringToolbarBinding;
import com.ixnovik.toolbox.databinding.ToolboxActivitySoundResultBinding;
import com.ixnovik.toolbox.sound.repo.SoundResultViewModel;

import toast.ToastUtils;

import core.Unit;

import functions.Function1;

import property.SavedStateProperty;

import checks.Intrinsics;

import events.SoundHistoryBus;

import jvm.PropertyReference1Impl;
import jvm.Reflection;

import model.SoundHistoryData;

import reflection.KProperty;

import style.PageStyle;

import java.util.Date;
import java.util.Objects;

/**
 * Shows one finished measurement and lets the user save it to history.
 */
public final class SoundResultActivity extends LoadingActivity<SoundResultViewModel, ToolboxActivitySoundResultBinding> {
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Reads the SoundHistoryData passed in the intent under historyData.
     */
    private final SavedStateProperty historyDataDelegate = SavedStateDelegate.savedState("historyData");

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
                ViewClickBinder.bindClick(springToolbarBinding.back, new BackPressAction(SoundResultActivity.this));
                // -1 is 0xFFFFFFFF, opaque white, for both the back icon and the title.
                springToolbarBinding.back.setColorFilter(-1);
                springToolbarBinding.title.setText("测试结果");
                springToolbarBinding.title.setTextColor(-1);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void initImmersionBar(g_2 immersionBar) {
        if (immersionBar != null) {
            immersionBar.k(false, 0.2F);
            b_2 barParams = immersionBar.B;
            barParams.q = 0;
            barParams.r = 0;
            immersionBar.d(false);
            immersionBar.f();
        }
    }

    @Override
    public void initViewModel() {
        observe(((SoundResultViewModel)getViewModel()).isSaved(), new Function1() {
            @Override
            public Object invoke(Object o) {
                ((Boolean)o).booleanValue();
                // The saved value itself is ignored; any emission counts as a successful save.
                ToastUtils.show(Toast.makeText(SoundResultActivity.this, "保存成功", Toast.LENGTH_SHORT));
                View tvSave = getBinding().tvSave;
                Intrinsics.checkNotNullExpressionValue(tvSave, "binding.tvSave");
                // Hiding the save button after it succeeds keeps the same record from being saved
                // twice.
                tvSave.setVisibility(View.GONE);
                // Tells the history list to reload and show the new record.
                SoundHistoryBus.post(true);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SoundHistoryData data = this.getHistoryData();
        // The screen cannot work without a record; opening it with no historyData extra fails
        // here.
        Intrinsics.checkNotNull(data);
        TextView tvStatus = ((ToolboxActivitySoundResultBinding)this.getBinding()).tvStatus;
        // Same bands as the live meter, judged on the average level; the two lowest bands both
        // read as quiet, so anything up to 40 shows that label.
        String statusText = ((Integer.MIN_VALUE <= data.avg && data.avg <= 20)
              || 20 <= data.avg && data.avg <= 40)
                ? "安静"
                : ((40 <= data.avg && data.avg <= 60)
                        ? "正常"
                        : ((60 <= data.avg && data.avg <= 70) ? "吵闹" : (70 <= data.avg && data.avg <= 90)
                              ? "噪音"
                              : "听力受损"));
        tvStatus.setText(statusText);
        ((ToolboxActivitySoundResultBinding)this.getBinding()).tvDate
                .setText((CharSequence)DateFormat.format("yyyy/MM/dd HH:mm", new Date(data.time)).toString());
        ((ToolboxActivitySoundResultBinding)this.getBinding()).tvLocation.setText((CharSequence)data.address);
        ((ToolboxActivitySoundResultBinding)this.getBinding()).lowValue.setText((CharSequence)String.valueOf(data.low));
        ((ToolboxActivitySoundResultBinding)this.getBinding()).avgValue.setText((CharSequence)String.valueOf(data.avg));
        ((ToolboxActivitySoundResultBinding)this.getBinding()).highValue.setText((CharSequence)String.valueOf(data.high));
        ViewClickBinder.bindClick(((ToolboxActivitySoundResultBinding)this.getBinding()).tvSave, new Function1() {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((TextView)o, "it");
                ((SoundResultViewModel)SoundResultActivity.this.getViewModel()).save(data);
                return Unit.INSTANCE;
            }
        });
    }

    static {
        // Property metadata for the historyData delegate; index 0 must match the getValue call in
        // getHistoryData.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(SoundResultActivity.class,
                "historyData", "getHistoryData()Lcom/ixnovik/toolbox/sound/repo/SoundHistoryData;", 0);
        Objects.requireNonNull(Reflection.factory);
        properties[0] = reference;
        delegatedProperties = properties;
    }
}
