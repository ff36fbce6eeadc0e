/*
 * Supplies ViewPager2 with one fragment per TabInfo, creating each page by reflection from the
 * tab's fragment class. The list is the one MainActivity also uses for its tab bar and event
 * handling, so positions here match tab positions. getFragment first looks for a fragment the
 * adapter already added and builds a new one only when none is found.
 */
package com.solroto.app.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tab.TabInfo;

public final class MainTabAdapter extends FragmentStateAdapter {
    private final FragmentActivity fragmentActivity;
    private final List<TabInfo> list;

    public MainTabAdapter(FragmentActivity fragmentActivity, List<TabInfo> list) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(list, "list");
        this.fragmentActivity = fragmentActivity;
        this.list = list;
    }

    @Override
    public Fragment createFragment(int position) {
        try {
            // Needs a public no-argument constructor on each fragment class; any reflection
            // failure is rethrown unchecked through sneakyThrow.
            Object newInstance = this.list.get(position).fragmentClass.newInstance();
            Intrinsics.checkNotNullExpressionValue(newInstance, "list[position].fragment.newInstance()");
            return (Fragment) newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final Fragment getFragment(int position) {
        // FragmentStateAdapter tags its fragments "f" plus the item id. getItemId is not
        // overridden here, so it returns the position, and position 1 looks up "f1". A fragment
        // created on a miss is not added to the fragment manager.
        Fragment findFragmentByTag = this.fragmentActivity.getSupportFragmentManager().findFragmentByTag(Intrinsics.stringPlus("f", Long.valueOf(getItemId(position))));
        return findFragmentByTag == null ? createFragment(position) : findFragmentByTag;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public final List<TabInfo> getList() {
        return this.list;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable leaves as it is. The
        // RuntimeException return type only lets callers write throw so the compiler sees the
        // method end.
        throw (T) thrown;
    }
}
