package androidx.databinding;

import android.view.View;

import com.solroto.clean.databinding.ActivityVirusKillOverallBinding;
import com.tranquility.apparatus.R;

/**
 * The app's data-binding mapper, which DataBindingUtil loads by this name (the data-binding
 * compiler normally writes it). A binding layout's root carries the tag "layout/<name>_0"; this
 * maps that tag to the layout and the layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String VIRUS_KILL_OVERALL = "layout/activity_virus_kill_overall_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_virus_kill_overall && VIRUS_KILL_OVERALL.equals(view.getTag())) {
            return new ActivityVirusKillOverallBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return VIRUS_KILL_OVERALL.equals(tag) ? R.layout.activity_virus_kill_overall : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
