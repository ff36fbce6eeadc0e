package com.solroto.clean.ui.toolbox;

import android.os.Bundle;

import com.solroto.clean.mvp.BaseActivity;
import com.tranquility.apparatus.R;

import app.clean.StatusBarUtils;

/**
 * Host of the Wi-Fi security check that SecurityRouter.startWifiDetection opens: the measurement
 * in frame_layout, which then puts WifiSecurityResultFragment there.
 */
public final class WifiSecurityActivity extends BaseActivity {
    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_soft_check);
    }

    @Override
    public void initViews() {
        StatusBarUtils.setTransparent(this);
        if (getSupportFragmentManager().findFragmentById(R.id.frame_layout) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, new WiFiSecurityMeasureFragment()).commitNow();
        }
    }

    @Override
    public void initData() {
    }
}
