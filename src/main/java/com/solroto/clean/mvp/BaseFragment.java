package com.solroto.clean.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

/**
 * Fragment base of the plain clean screens: inflates setLayout(), then calls initViews and
 * initData once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    @LayoutRes
    public abstract int setLayout();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initData();

    /**
     * Returns whether the fragment handled a back press; the base does not.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
        initData();
    }
}
