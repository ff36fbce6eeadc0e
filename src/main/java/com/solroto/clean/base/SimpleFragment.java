/*
 * Fragment base with no presenter and no view binding. mActivity is valid from onAttach to
 * onDetach, and startActivity(Class) builds its Intent from it.
 */
package com.solroto.clean.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

/**
 * Plain fragment base: inflates getLayoutId() and calls initView() once the view exists.
 */
public abstract class SimpleFragment extends Fragment {
    protected Activity mActivity;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep the activity after it is detached; mActivity is
        // also null before onAttach.
        mActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void startActivity(Class<?> cls) {
        // Needs the fragment to be attached: while mActivity is null, building the Intent throws a
        // NullPointerException.
        startActivity(new Intent(mActivity, cls));
    }
}
