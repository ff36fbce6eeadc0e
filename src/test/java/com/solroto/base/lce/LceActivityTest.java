/*
 * Robolectric test of the load-content-error flow of LceActivity. Its view model throws on the
 * first load and returns two SoundHistoryData records on the next, and the activity registers
 * SoundHistoryBinder for those records on its AppAdapter. The test checks that the delegate is a
 * DefaultPagingDelegate whose adapter the RecyclerView uses. It then checks that a failed load
 * shows an error view with tv_reload over an empty list, and that tapping reload fills the list
 * and removes the state view.
 */
package com.solroto.base.lce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnovik.adapter.AppAdapter;
import com.ixnovik.toolbox.databinding.ToolboxFragmentSoundHistoryBinding;
import com.ixnovik.toolbox.sound.SoundHistoryBinder;
import com.ixnovik.toolbox.sound.repo.SoundHistoryData;
import com.tranquility.apparatus.R;

import apputil.AppUtils;
import load.LoadParams;
import load.PageLoadParams;
import paging.DefaultPagingDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LceActivityTest {

    /** Fails its first load, then serves two records. */
    public static class ListViewModel extends LceViewModel {
        /**
         * Counts loadData calls, and the post-increment lets only the first call see 0 and throw.
         */
        int calls;

        @Override
        public Object loadData(LoadParams params, kotlin.coroutines.Continuation<? super List<? extends Object>> continuation) {
            if (calls++ == 0) {
                throw new IllegalStateException("offline");
            }
            return Arrays.asList(new SoundHistoryData(1, 1_000L, "", 5000L, 45, 50, 55, "/a.amr"),
                    new SoundHistoryData(2, 2_000L, "", 5000L, 65, 70, 75, "/b.amr"));
        }
    }

    public static class ListActivity extends LceActivity<ListViewModel, ToolboxFragmentSoundHistoryBinding> {
        @Override
        public RecyclerView requireRecyclerView() {
            return getBinding().recyclerView;
        }

        @Override
        public void onAppAdapterCreated(AppAdapter adapter) {
            // Binds SoundHistoryData rows with SoundHistoryBinder; the null third argument is
            // passed as it stands.
            adapter.addItemBinder(SoundHistoryData.class, new SoundHistoryBinder(), null);
        }
    }

    @Test
    public void failedLoadShowsErrorViewWhoseReloadFillsTheList() {
        AppUtils.instance = RuntimeEnvironment.getApplication();
        // Robolectric sets up the activity through create, start and resume.
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        assertSame(DefaultPagingDelegate.class, activity.getLceDelegate().getClass());
        RecyclerView list = activity.requireRecyclerView();
        assertSame(activity.getLceDelegate().getAdapter(), list.getAdapter());

        // The load is started explicitly. Because it is the first call it throws, and idling lets
        // the delegate show its error view.
        activity.loadData(PageLoadParams.createLoadParams(activity, false, true, false, 5));
        shadowOf(Looper.getMainLooper()).idle();
        View error = activity.getStatefulDelegate().getStateView();
        assertNotNull(error.findViewById(R.id.tv_reload));
        assertEquals(0, list.getAdapter().getItemCount());

        // Reload starts the second load, which returns both records, so the list fills and the
        // state view goes away.
        error.findViewById(R.id.tv_reload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertNull(activity.getStatefulDelegate().getStateView());
    }
}
