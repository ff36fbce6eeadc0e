/*
 * Base screen for home cleaning. Subclasses supply the scan view, completed view, ad container,
 * scroll view and news tab, and handle the permission and scan callbacks. Each resume runs
 * checkScanState, which does one of three things: reuses a result stored in the JunkScanner
 * singleton, starts a scan through CleanViewModel, or shows the completed view when a stored
 * cleaned record exists. onViewCreated sets the view model's listeners before any resume. Those
 * listeners turn sizes into CountEntity values and store the finished scan back into JunkScanner.
 * A CleanEvent from EventBus can also switch the screen to the completed view.
 */
package com.solroto.clean.ui.clean;

import common.ViewClickBinder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.clean.AppUtils;
import utils.KvStore;
import app.clean.PrefsHelper;
import app.clean.StatusBarUtils;

import ads.AdHelper;

import cn.ixravan.mad.base.widget.NestedScrollView2;
import cn.ixravan.mad.bdnews.view.NewsTabView;

import com.google.gson.Gson;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.JunkGroup;
import com.tranquility.apparatus.R;

import event.CleanEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import scanner.JunkScanner;

import handler.AdListener;

import ad.AdRequestEntry;

import config.AppConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import analytics.Analytics;

public abstract class BaseCleanMainFragment extends Fragment {
   /**
    * The CleanViewModel is created lazily in this fragment's own ViewModelStore, reached through
    * the two supplier classes; no factory producer is passed.
    */
   private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy((Fragment)this, Reflection.getOrCreateKotlinClass(CleanViewModel.class), new ViewModelStoreSupplier(new FragmentOwnerSupplier(this)), (Function0)null);

   public abstract FrameLayout adContainer();

   /**
    * The scan view is shown first each time. When a clean is due, a stored result is reused only
    * if it has junk, a result entity and a total above 52,428,800 bytes (50 × 1024 × 1024);
    * otherwise a new scan begins.
    */
   public final void checkScanState() {
      this.scanView().setVisibility(View.VISIBLE);
      this.completeView().setVisibility(View.GONE);
      if (AppUtils.hasPermission(this.getActivity())) {
         this.onHasPermission();
         if (PrefsHelper.isNowCleanDue()) {
            PrefsHelper.setDeepCleanStatus(false);
            if (JunkScanner.getInstance().getJunkCount() > 0 && JunkScanner.getInstance().scanResult != null && JunkScanner.getInstance().totalSize > 50L * 1024L * 1024L) {
               long totalSize = JunkScanner.getInstance().totalSize;
               this.onScanProgress(ViewClickBinder.toCountEntity(totalSize));
            } else {
               this.onScanBegin();
               // Progress and completion arrive through the listeners set in initViewModel.
               this.getViewModel().readyScanningJunk();
               this.getViewModel().scanningJunk();
            }
         } else {
            String json = KvStore.getString("mkv_key_home_cleaned_data", "");
            // An empty or absent stored string yields no entity, so the scan view stays showing.
            CountEntity entity = (CountEntity)(new Gson()).fromJson(json, CountEntity.class);
            if (entity != null && !TextUtils.isEmpty(entity.getResultSize())) {
               this.scanView().setVisibility(View.GONE);
               this.completeView().setVisibility(View.VISIBLE);
            }
         }
      } else if (this.isAdded()) {
         this.onNoPermission();
      }

   }

   public abstract View completeView();

   public final CleanViewModel getViewModel() {
      return (CleanViewModel)this.viewModelDelegate.getValue();
   }

   public abstract void initListener();

   public void initViewModel() {
      this.getViewModel().setScanJunkListener(new BaseCleanMainFragment.ScanProgressListener());
      this.getViewModel().setScanFinishListener(new BaseCleanMainFragment.ScanFinishListener());
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // This matches the register call in onViewCreated, so each new view registers exactly once.
      EventBus.getDefault().unregister(this);
   }

   @Subscribe
   public final void onEventClean(CleanEvent event) {
      if (event != null) {
         if (event.cleaned) {
            if (this.isAdded()) {
               String json = KvStore.getString("mkv_key_home_cleaned_data", "");
               CountEntity entity = (CountEntity)(new Gson()).fromJson(json, CountEntity.class);
               if (entity != null && !TextUtils.isEmpty(entity.getResultSize())) {
                  this.scanView().setVisibility(View.GONE);
                  this.completeView().setVisibility(View.VISIBLE);
               }
            }

         }
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      Analytics.INSTANCE.onPageEnd("clean_view_page");
   }

   @Override
   public void onResume() {
      super.onResume();
      StatusBarUtils.setLightMode(this.getActivity(), true);
      // The scan state is re-decided on every return to the screen, before the ad is set up.
      this.checkScanState();
      Analytics analytics = Analytics.INSTANCE;
      analytics.logEvent("clean_show");
      analytics.onPageStart("clean_view_page");
      this.setupAd();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      EventBus.getDefault().register(this);
      this.initViewModel();
      this.initListener();
      this.setupNews();
   }

   public void setupAd() {
      NewsTabView newsTab = this.newsTabView();
      if (newsTab != null) {
         newsTab.refresh();
      }

      // Once a closed banner has hidden the container, later calls stop here and load no further
      // banner.
      if (this.adContainer().getVisibility() != View.VISIBLE) {
         return;
      }
      String adId = this.getString(R.string.ad_clean_bottom);
      Intrinsics.checkNotNullExpressionValue(adId, "getString(R.string.ad_clean_bottom)");
      AdHelper.loadBannerAd(adId, new AdListener() {
         @Override
         public void onAdClose(AdRequestEntry adInfo) {
            Intrinsics.checkNotNullParameter(adInfo, "adInfo");
            super.onAdClose(adInfo);
            BaseCleanMainFragment.this.adContainer().setVisibility(View.GONE);
         }

         @Override
         public void onAdLoaded(AdRequestEntry adInfo) {
            Intrinsics.checkNotNullParameter(adInfo, "adInfo");
            adInfo.show(BaseCleanMainFragment.this.adContainer());
         }
      });
   }

   public void setupNews() {
      NewsTabView newsTabView = this.newsTabView();
      if (newsTabView != null) {
         boolean hideNews = false;
         AppConfig holder = AppConfig.INSTANCE;
         // The news tab is shown only when the remote total switch is on and info_tab equals 1.
         if (!AppConfig.remoteConfig.getTotalOpen() || AppConfig.remoteConfig.getSwitch().getInfo_tab() != 1) {
            hideNews = true;
         }

         if (hideNews) {
            newsTabView.setVisibility(View.GONE);
         } else {
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            newsTabView.setup(childFragmentManager);
            // Resize the news tab once the scroll view has been laid out
            this.nestedScrollView2().post(() -> matchNewsTabHeight(newsTabView, this));
         }

      }
   }

   public abstract NestedScrollView2 nestedScrollView2();

   public abstract NewsTabView newsTabView();

   public abstract void onHasPermission();

   public abstract void onNoPermission();

   public abstract void onScanBegin();

   public abstract void onScanFinish();

   public abstract void onScanProgress(CountEntity entity);

   public abstract View scanView();

   /**
    * Sets the news tab to the scroll view's height. It runs from a post, so that height is known
    * only after layout.
    */
   private static final void matchNewsTabHeight(NewsTabView newsTabView, BaseCleanMainFragment fragment) {
      Intrinsics.checkNotNullParameter(newsTabView, "newsTabView");
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      ViewGroup.LayoutParams layoutParams = newsTabView.getLayoutParams();
      layoutParams.height = fragment.nestedScrollView2().getHeight();
      newsTabView.setLayoutParams(layoutParams);
   }

   /**
    * Adds up mSize over all groups and stores the total, its entity, the groups and scan state 1
    * in JunkScanner, where later checkScanState calls read them. onScanFinish runs last. E.g.
    * groups of 10 MB and 45 MB total 57,671,680 bytes, which is above the reuse limit.
    */
   private final class ScanFinishListener extends Lambda<Unit> implements Function1<LinkedHashMap<String, JunkGroup>, Unit> {
      public ScanFinishListener() {
         super(1);
      }

      @Override
      public Unit invoke(LinkedHashMap<String, JunkGroup> junkGroups) {
         Intrinsics.checkNotNullParameter(junkGroups, "junkGroups");
         long totalSize = 0L;
         for (Map.Entry<String, JunkGroup> entry : junkGroups.entrySet()) {
            Intrinsics.checkNotNullExpressionValue(entry, "junkGroups.entries");
            totalSize += entry.getValue().mSize;
         }

         CountEntity entity = ViewClickBinder.toCountEntity(totalSize);
         JunkScanner.getInstance().totalSize = totalSize;
         JunkScanner.getInstance().scanResult = entity;
         JunkScanner.getInstance().setJunkGroups(junkGroups);
         JunkScanner.getInstance().scanState = 1;
         BaseCleanMainFragment.this.onScanFinish();
         return Unit.INSTANCE;
      }
   }

   /**
    * Wraps each reported byte count in a CountEntity and passes it to onScanProgress.
    */
   private final class ScanProgressListener extends Lambda<Unit> implements Function1<Long, Unit> {
      public ScanProgressListener() {
         super(1);
      }

      @Override
      public Unit invoke(Long size) {
         CountEntity entity = ViewClickBinder.toCountEntity(size.longValue());
         BaseCleanMainFragment.this.onScanProgress(entity);
         return Unit.INSTANCE;
      }
   }
}
