/*
 * Shows saved sound measurement records as a list inside the LceFragment base, which drives
 * loading through loadData with the adapter and decoration supplied here. Each SoundHistoryData
 * item is rendered by SoundHistoryBinder, and items are separated by 10 dp dividers. Once the view
 * exists, the fragment loads the list and then reloads it whenever SoundHistoryBus.changes turns
 * true, which the result screen posts after a save.
 */
package com.ixnovik.toolbox.sound;

import extensions.ScreenUtils;
import load.PageLoadParams;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.lce.LceFragment;
import com.ixnovik.adapter.AppAdapter;
import com.ixnovik.toolbox.databinding.ToolboxFragmentSoundHistoryBinding;
import com.ixnovik.toolbox.sound.repo.SoundHistoryViewModel;
import com.ixnovik.toolbox.utils.FixedColorProvider;
import com.ixnovik.toolbox.utils.FixedSizeProvider;
import com.ixnovik.toolbox.utils.HorizontalDividerItemDecoration;

import kotlin.jvm.internal.Intrinsics;
import events.SoundHistoryBus;
import com.ixnovik.toolbox.sound.repo.SoundHistoryData;

public final class SoundHistoryFragment extends LceFragment<SoundHistoryViewModel, ToolboxFragmentSoundHistoryBinding> {

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(false, 0.2f);
            BarParams barParams = immersionBar.getBarParams();
            // Zero for both bar colors, together with fitsSystemWindows(false), lets the content
            // draw under transparent system bars.
            barParams.statusBarColor = 0;
            barParams.navigationBarColor = 0;
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }

    @Override
    public void onAppAdapterCreated(AppAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        adapter.addItemBinder(SoundHistoryData.class, new SoundHistoryBinder(), null);
    }

    @Override
    public RecyclerView.ItemDecoration onCreateItemDecoration(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context);
        // Color 0 is fully transparent as an ARGB int, so the dividers act as 10 dp gaps rather
        // than visible lines.
        builder.colorProvider = new FixedColorProvider(builder, 0);
        int size = ScreenUtils.dp(10);
        builder.sizeProvider = new FixedSizeProvider(builder, size);
        builder.showLastDivider = true;
        return new HorizontalDividerItemDecoration(builder);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Reload the list whenever a new record has been saved
        SoundHistoryBus.changes
              .observe(getViewLifecycleOwner(), (Observer<Boolean>) state -> {
                  // The observer is tied to getViewLifecycleOwner(), so it follows the view's
                  // lifecycle rather than the fragment's.
                  Intrinsics.checkNotNullExpressionValue(state, "state");
                  if (state) {
                      loadData(PageLoadParams.createLoadParams(this, false, true, false, 5));
                      // Posting false consumes the signal, so the bus holds false again and does
                      // not cause a second reload for the same save.
                      SoundHistoryBus.post(false);
                  }
              }
        );
        // Initial load, with the same parameters as the reload triggered by the bus.
        loadData(PageLoadParams.createLoadParams(this, false, true, false, 5));
    }

    @Override
    public RecyclerView requireRecyclerView() {
        RecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        return recyclerView;
    }
}
