/*
 * Inflates the scan-clean layout and ties this fragment to it through ButterKnife. The Unbinder
 * that bind returns is kept, so the binding can be released when the view is destroyed.
 */
package com.solroto.clean.ui.clean.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.widget.FuturaRoundTextView;
import com.tranquility.apparatus.R;

/** The scan-clean page: the views its binder fills (counter, unit, lottie layers, backgrounds). */
public class ScanCleanFragment extends Fragment {
    public TextView tv_back;
    public TextView iv_clean_bg01;
    public TextView iv_clean_bg02;
    public TextView iv_clean_bg03;
    public LottieAnimationView view_lottie_bottom;
    public LottieAnimationView view_lottie_top;
    public FuturaRoundTextView tv_clean_count;
    public FuturaRoundTextView tv_clean_unit;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_clean, container, false);
        // The Unbinder is kept because onDestroyView needs it to release the binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroyView only follows a view made by onCreateView, so unbinder has been set by the
        // time this runs.
        unbinder.unbind();
    }
}
