/*
 * Looks up each view once in the constructor and keeps it in a public final field. Every binding
 * hook does nothing, because nothing is observed or bound.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.widget.PageTitleView;
import com.tranquility.apparatus.R;

/**
 * Binding of activity_virus_kill_overall (the data-binding compiler's output, written by hand): the
 * views VirusKillOverallActivity uses; the layout binds no variables.
 */
public class ActivityVirusKillOverallBinding extends ViewDataBinding {
    public final PageTitleView pageTitleView;
    public final LottieAnimationView lottieVirusKillOverall;
    public final TextView tvProgress;
    public final TextView tvScanningProgressFile;
    public final View rootView;

    public ActivityVirusKillOverallBinding(DataBindingComponent component, View root) {
        // The 0 is the number of observed local fields, so no field change is ever reported to
        // onFieldChange.
        super(component, root, 0);
        // findViewById returns null when the layout has no view with the given id, which leaves
        // that field null.
        pageTitleView = root.findViewById(R.id.page_title_view);
        lottieVirusKillOverall = root.findViewById(R.id.lottie_virus_kill_overall);
        tvProgress = root.findViewById(R.id.tv_progress);
        tvScanningProgressFile = root.findViewById(R.id.tv_scanning_progress_file);
        rootView = root.findViewById(R.id.root_view);
        // Stores this binding as the root's tag, which is how DataBindingUtil.getBinding finds it
        // again for the same view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, telling callers that the variable was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
