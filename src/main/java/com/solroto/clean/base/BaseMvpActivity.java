/*
 * Gives each clean screen one setup pass in onCreate and mirrors it in onDestroy, where the
 * presenter is detached and the ButterKnife views are released. Subclasses supply the layout, the
 * presenter through inject, and their own view setup. The presenter stays attached for the whole
 * life of the activity.
 */
package com.solroto.clean.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import di.ActivityComponent;
import di.ActivityComponentImpl;
import mvp.MvpPresenter;
import mvp.MvpView;

/**
 * Activity base of the clean screens. onCreate: setContentView(getLayoutId()) → ButterKnife bind →
 * inject (sets mPresenter) → attach this view to the presenter → onViewCreated() → initView().
 */
public abstract class BaseMvpActivity<P extends MvpPresenter> extends AppCompatActivity implements MvpView {
    public P mPresenter;
    private Unbinder mUnbinder;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void inject(ActivityComponent activityComponent);

    public abstract void initView();

    public abstract void netError();

    /**
     * Runs after the presenter is attached and before initView().
     */
    public void onViewCreated() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        // inject must assign mPresenter; if it leaves the field null, the attachView call below
        // throws a NullPointerException.
        inject(new ActivityComponentImpl());
        mPresenter.attachView(this);
        onViewCreated();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        // Unbinding clears the bound view fields, so no callback may touch them once onDestroy has
        // run.
        mUnbinder.unbind();
    }

    public Activity getActivity() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
