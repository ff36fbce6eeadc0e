/*
 * Sets a layout holding frame_layout, makes the status bar transparent, and adds
 * SoftCheckStartFragment unless the container already has a fragment. initData has nothing to
 * load.
 */
package com.solroto.clean.ui.softwarecheck;

import android.os.Bundle;

import com.solroto.clean.mvp.BaseActivity;
import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckStartFragment;
import com.tranquility.apparatus.R;

import app.clean.StatusBarUtils;

/**
 * Host of the software check that SecurityRouter.startSoftDetection opens: SoftCheckStartFragment
 * in frame_layout, to which its start button adds SoftCheckingFragment.
 */
public final class SoftCheckActivity extends BaseActivity {
    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_soft_check);
    }

    @Override
    public void initViews() {
        StatusBarUtils.setTransparent(this);
        // After recreation the fragment manager restores the existing fragment, so adding
        // unconditionally would stack a second start screen.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_layout) == null) {
            // commitNow runs the transaction at once, so the fragment is in place before initViews
            // returns.
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, new SoftCheckStartFragment()).commitNow();
        }
    }

    @Override
    public void initData() {
    }
}
