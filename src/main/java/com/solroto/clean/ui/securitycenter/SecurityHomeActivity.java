package com.solroto.clean.ui.securitycenter;

import android.os.Bundle;

import com.solroto.clean.mvp.BaseActivity;
import com.tranquility.apparatus.R;

import org.greenrobot.eventbus.EventBus;

import app.clean.StatusBarUtils;
import lifecycle.LifeCycleEvent;

/**
 * Host of the security tab, as the fragment expects one: it shows SecurityHomeFragment, marks it
 * visible, forwards window focus to it (the header animation runs only with focus) and tells it
 * through LifeCycleEvent when the screen comes back to the front.
 */
public final class SecurityHomeActivity extends BaseActivity {
    private SecurityHomeFragment fragment;

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_soft_check);
    }

    @Override
    public void initViews() {
        StatusBarUtils.setTransparent(this);
        fragment = (SecurityHomeFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        if (fragment == null) {
            fragment = new SecurityHomeFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, fragment).commitNow();
        }
        fragment.setNotHidden(true);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().post(new LifeCycleEvent());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        fragment.onWindowFocusChanged(hasFocus);
    }
}
