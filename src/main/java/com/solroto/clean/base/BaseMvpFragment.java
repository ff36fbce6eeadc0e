/*
 * Ties the presenter to the fragment's view rather than to the fragment itself. The presenter is
 * created and attached in onViewCreated and detached in onDestroyView, so each time the view is
 * rebuilt, inject runs again with a new ComponentImpl. onAttach keeps the host as both a Context
 * and an Activity for subclasses.
 */
package com.solroto.clean.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import di.AppComponent;
import di.ComponentImpl;
import mvp.MvpPresenter;
import mvp.MvpView;

/**
 * Fragment base of the clean screens: inflates getLayoutId(), binds the hand-written
 * X_ViewBinding (ButterKnife), lets the subclass create its presenter in inject(), attaches the
 * fragment to it, then calls initView(); all in one main-thread pass.
 */
public abstract class BaseMvpFragment<P extends MvpPresenter> extends Fragment implements MvpView {
    public P mPresenter;
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder mUnbinder;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void inject(AppComponent appComponent);

    public abstract void initView();

    public abstract void netError();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host context must be an Activity; any other context makes this cast throw a
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // inject must set mPresenter, or attachView on the next line throws a
        // NullPointerException.
        inject(new ComponentImpl());
        mPresenter.attachView(this);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching before unbinding keeps teardown in the reverse order of onViewCreated's
        // bind-then-attach.
        mPresenter.detachView();
        mUnbinder.unbind();
    }
}
