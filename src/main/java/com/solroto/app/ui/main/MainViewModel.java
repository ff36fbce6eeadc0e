/*
 * Holds the fixed, ordered list of bottom tabs and the int type codes that MainActivity uses to
 * filter, track and switch tabs. The list is built once per view model, so it survives activity
 * recreation along with the model.
 */
package com.solroto.app.ui.main;

import androidx.lifecycle.ViewModel;

import com.tranquility.apparatus.R;
import com.ixnovik.privacy.ui.PrivacySettingsFragment;
import com.ixnovik.toolbox.sound.SoundHistoryFragment;
import com.ixnovik.toolbox.sound.SoundMainFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import tab.TabInfo;

public final class MainViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    /**
     * These type codes are compared against TabInfo.type. Only 1, 6 and 7 appear in the default
     * list, while 2, 4 and 5 are still checked by MainActivity's filtering and tracking.
     */
    public static final int TAB_15DAY = 2;
    public static final int TAB_AIR = 3;
    public static final int TAB_CLEAN = 5;
    public static final int TAB_HOME = 1;
    public static final int TAB_MINE = 7;
    public static final int TAB_NEWS = 4;
    public static final int TAB_TOOL = 6;
    private final List<TabInfo> defaultBottomTabs;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public final List<TabInfo> getDefaultBottomTabs() {
        return this.defaultBottomTabs;
    }

    public MainViewModel() {
        // This order is the on-screen tab order: SoundMainFragment at position 0,
        // SoundHistoryFragment at 1 and PrivacySettingsFragment at 2, each with a normal and a
        // selected drawable.
        List<TabInfo> listOf = CollectionsKt.listOf(new TabInfo[]{new TabInfo(1, R.drawable.icon_tab_sound_normal, "", "测量", SoundMainFragment.class, R.drawable.icon_tab_sound_select), new TabInfo(6, R.drawable.icon_tab_history_normal, "", "历史", SoundHistoryFragment.class, R.drawable.icon_tab_history_select), new TabInfo(7, R.drawable.icon_tab_settings_normal, "", "我的", PrivacySettingsFragment.class, R.drawable.icon_tab_settings_select)});
        this.defaultBottomTabs = listOf;
    }
}
