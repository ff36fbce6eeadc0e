/*
 * Hosts the main screen: a bottom tab bar above a ViewPager2 whose pages come from the view
 * model's default tab list after remote-config filtering. onCreate runs initView first, which
 * builds the tab items, the NavigationController and the MainTabAdapter over one filtered list. It
 * then runs initData, which registers methodCallHandler on the global EventBus listener list. Tab
 * clicks and the "switchHomeTab" event both resolve to a position in that shared list. onDestroy
 * unregisters the handler, and onBackPressed and onResume write a flag and a timestamp to a
 * multi-process MMKV store.
 */
package com.solroto.app.ui.main;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import app.ad.interaction.AppInteractionAdManager;
import app.ad.interaction.StartCoroutine;
import eventbus.AppStateCallback;
import app.eventbus.EventBus;
import eventbus.MethodCall;

import callback.OpenDialogCallback;

import com.qq.e.comm.managers.GDTAdSdk;
import com.solroto.app.databinding.ActivityMainBinding;
import com.solroto.base.binding.BindingActivity;
import com.tencent.mmkv.MMKV;
import com.tranquility.apparatus.R;

import navigation.NavigationController;

import tablayout.BottomTabLayout;
import tablayout.TabClickListener;

import tabitem.BottomTabItem;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import tablistener.OnTabSelectListener;
import tablistener.TabSelectedListener;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import java.util.ArrayList;
import java.util.List;

import dialog.ExitDialog;

import tracker.Tracker;

import tab.TabInfo;

import navitem.NavigationItem;

import config.AppConfig;

public final class MainActivity extends BindingActivity<ActivityMainBinding> {
    private MainTabAdapter adapter;
    private NavigationController navigationController;
    /**
     * Resolves MainViewModel on the first getValue through the activity's ViewModelStore and
     * default factory, so the model is kept across configuration changes.
     */
    private final Lazy viewModelDelegate;
    /**
     * One instance is kept for the activity's lifetime, and onDestroy removes it from
     * EventBus.listeners by this same reference, so it must not be replaced.
     */
    private final Function2<MethodCall, Function1<? super AppStateCallback, Unit>, Unit> methodCallHandler;

    public MainActivity() {
        Function0 factoryProducer = new ViewModelFactoryProvider(this);
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
        final class MethodCallHandler extends Lambda<Unit> implements Function2<MethodCall, Function1<? super AppStateCallback, Unit>, Unit> {
            MethodCallHandler() {
                super(2);
            }

            @Override
            public Unit invoke(MethodCall call, Function1<? super AppStateCallback, Unit> resultCallback) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(resultCallback, "resultCallback");
                // The argument is the type of the tab to show.
                if (Intrinsics.areEqual(call.method, "switchHomeTab")) {
                    // Compares call.arguments with each tab type by equality, so the argument must
                    // be an object equal to the boxed int type; with the default tabs, Integer 6
                    // selects index 1. The loop does not stop at a match, so with repeated types
                    // the last one wins. It reads adapter and navigationController, which initView
                    // sets before initData registers this handler. resultCallback is not called
                    // here.
                    List<TabInfo> tabs = adapter.getList();
                    for (int index = 0; index < tabs.size(); index++) {
                        if (Intrinsics.areEqual(call.arguments, tabs.get(index).type)) {
                            navigationController.setSelect(index);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        this.methodCallHandler = new MethodCallHandler();
    }

    private final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Gets a position in filterTabs and sends one tracking event for the home, 15-day, news and
     * clean types, and none for the others. It then switches the page without animation. With the
     * default tabs (types 1, 6, 7), only position 0 is tracked, as "home_tab_click".
     */
    private static final void onTabSelected(List filterTabs, MainActivity activity, int position, int previousPosition) {
        Intrinsics.checkNotNullParameter(filterTabs, "$filterTabs");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int type = ((TabInfo) filterTabs.get(position)).type;
        if (type != MainViewModel.TAB_HOME) {
            if (type != MainViewModel.TAB_15DAY) {
                if (type != MainViewModel.TAB_NEWS) {
                    if (type == MainViewModel.TAB_CLEAN) {
                        Tracker.INSTANCE.track("clean_tab_click");
                    }
                } else {
                    Tracker.INSTANCE.track("information_tab_click");
                }
            } else {
                Tracker.INSTANCE.track("15day_tab_click");
            }
        } else {
            Tracker.INSTANCE.track("home_tab_click");
        }
        ((ActivityMainBinding) activity.getBinding()).viewPager.setCurrentItem(position, false);
    }

    private final void initData() {
        Function2<MethodCall, Function1<? super AppStateCallback, Unit>, Unit> methodCallHandler = this.methodCallHandler;
        Intrinsics.checkNotNullParameter(methodCallHandler, "methodCallHandler");
        EventBus.listeners.add(methodCallHandler);
    }

    private final void initView() {
        NavigationController navigationController;
        // Keeps the view model's order. News tabs need both the total switch and info_tab == 1,
        // clean tabs need clean_tab == 1, and every other type passes. The default list has types
        // 1, 6 and 7, so all three are kept.
        List<TabInfo> defaultBottomTabs = getViewModel().getDefaultBottomTabs();
        List<TabInfo> filterTabs = new ArrayList<>();
        for (Object t : defaultBottomTabs) {
            TabInfo tab = (TabInfo) t;
            int type = tab.type;
            boolean visible = true;
            if (type == MainViewModel.TAB_NEWS) {
                if (!AppConfig.remoteConfig.getTotalOpen() || AppConfig.remoteConfig.getSwitch().getInfo_tab() != 1) {
                    visible = false;
                }
            } else if (type == MainViewModel.TAB_CLEAN) {
                if (AppConfig.remoteConfig.getSwitch().getClean_tab() != 1) {
                    visible = false;
                }
            }
            if (visible) {
                filterTabs.add(tab);
            }
        }
        PageNavigationView pageNavigationView = ((ActivityMainBinding) getBinding()).navTab;
        // One NavigationItem is built per kept tab, with its normal and selected drawables and its
        // title; its index matches the page index in the adapter built below from the same list.
        ArrayList tabItems = new ArrayList();
        for (TabInfo tabInfo : filterTabs) {
            NavigationItem navigationItem = new NavigationItem(this, null, 0);
            int iconNormal = tabInfo.iconNormal;
            int iconSelect = tabInfo.iconSelect;
            String title = tabInfo.title;
            navigationItem.normalDrawable = ContextCompat.getDrawable(navigationItem.getContext(), iconNormal);
            navigationItem.selectedDrawable = ContextCompat.getDrawable(navigationItem.getContext(), iconSelect);
            navigationItem.titleView.setText(title);
            tabItems.add(navigationItem);
        }
        int i = PageNavigationView.u;
        // An empty filtered list stops creation here, before tabLayout.items.get(0) below could
        // fail.
        if (tabItems.size() == 0) {
            throw new RuntimeException("must add a navigation item");
        }
        BottomTabLayout tabLayout = new BottomTabLayout(pageNavigationView.getContext());
        tabLayout.items.clear();
        tabLayout.items.addAll(tabItems);
        int size = tabLayout.items.size();
        // Every item starts unchecked and gets a click listener; the first item is then checked
        // and recorded as selected, matching ViewPager2's initial page 0.
        for (int index = 0; index < size; index++) {
            BottomTabItem tabItem = tabLayout.items.get(index);
            tabItem.setChecked(false);
            tabLayout.addView(tabItem);
            tabItem.setOnClickListener(new TabClickListener(tabLayout, tabItem));
        }
        tabLayout.selectedIndex = 0;
        tabLayout.items.get(0).setChecked(true);
        tabLayout.setPadding(0, pageNavigationView.q, 0, pageNavigationView.r);
        pageNavigationView.removeAllViews();
        pageNavigationView.addView(tabLayout);
        pageNavigationView.s = new NavigationController(pageNavigationView.new b_2(null), tabLayout);
        TabSelectedListener listener = pageNavigationView.t;
        tabLayout.selectedListeners.add(listener);
        NavigationController build = pageNavigationView.s;
        Intrinsics.checkNotNullExpressionValue(build, "binding.navTab.custom().\u2026      }\n        }.build()");
        this.navigationController = build;
        // The adapter gets the same filterTabs list, so tab positions and page positions line up
        // one to one.
        this.adapter = new MainTabAdapter(this, filterTabs);
        ViewPager2 viewPager2 = ((ActivityMainBinding) getBinding()).viewPager;
        MainTabAdapter mainTabAdapter = this.adapter;
        if (mainTabAdapter != null) {
            // With the default three tabs, an offscreen limit of 4 keeps every page alive.
            // Disabling user input means pages change only through tab selection or the
            // switchHomeTab event.
            viewPager2.setAdapter(mainTabAdapter);
            ((ActivityMainBinding) getBinding()).viewPager.setOffscreenPageLimit(4);
            ((ActivityMainBinding) getBinding()).viewPager.setUserInputEnabled(false);
            NavigationController navigationController2 = this.navigationController;
            if (navigationController2 != null) {
                navigationController = navigationController2;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigationController");
                throw null;
            }
            // The listener captures filterTabs so it can map the selected position back to that
            // tab's type.
            OnTabSelectListener tabSelectListener = (position, previousPosition) -> onTabSelected(filterTabs, this, position, previousPosition);
            navigationController.itemController.addSelectedListener(tabSelectListener);
            // Cancels any job held in AppInteractionAdManager.nextJob before storing a newly
            // launched StartCoroutine job, so each created activity replaces the earlier job
            // instead of leaving it running.
            Job nextJob = AppInteractionAdManager.nextJob;
            if (nextJob != null) {
                nextJob.cancel(null);
            }
            AppInteractionAdManager.nextJob = BuildersKt.launch(AppInteractionAdManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartCoroutine(null));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void onBackPressed() {
        // When exit_wp_setting is 1, the exitWpChecked flag is set to true unless it is already
        // stored as true; a missing key counts as unchecked.
        if (AppConfig.remoteConfig.getSwitch().getExit_wp_setting() == 1) {
            MMKV mmkv = MMKV.mmkvWithID("midas_config_store", MMKV.MULTI_PROCESS_MODE);
            if (mmkv.containsKey("exitWpChecked") ? !mmkv.decodeBool("exitWpChecked") : true) {
                MMKV.mmkvWithID("midas_config_store", MMKV.MULTI_PROCESS_MODE).encode("exitWpChecked", true);
            }
        }
        String adPosId = getString(R.string.ad_app_back);
        Intrinsics.checkNotNullExpressionValue(adPosId, "getString(R.string.ad_app_back)");
        // The exit dialog appears only while the activity is not finishing and the
        // showOpenOrInstallAppDialog call returns 0; otherwise nothing further happens here.
        if (!isFinishing() && GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new OpenDialogCallback(this, 0)) == 0) {
            new ExitDialog(this, adPosId).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initView runs before initData, so the fields the event handler reads exist before the
        // handler is registered.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Function2<MethodCall, Function1<? super AppStateCallback, Unit>, Unit> methodCallHandler = this.methodCallHandler;
        Intrinsics.checkNotNullParameter(methodCallHandler, "methodCallHandler");
        // Removal relies on the stored handler being the same reference that initData added.
        EventBus.listeners.remove(methodCallHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the time in epoch milliseconds each time this screen resumes, in the
        // multi-process store so other processes can read it.
        MMKV.mmkvWithID("midas_config_store", MMKV.MULTI_PROCESS_MODE).encode("lastMainShow", System.currentTimeMillis());
    }
}
