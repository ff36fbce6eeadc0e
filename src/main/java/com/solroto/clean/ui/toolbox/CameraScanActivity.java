package com.solroto.clean.ui.toolbox;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import app.clean.PrefsHelper;

/**
 * Camera detection the security tab's camera bar opens on Wi-Fi: there is no scanning screen
 * for it, so the check is recorded (no new scan for three minutes) and its result page (108)
 * shown in its place.
 */
public final class CameraScanActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefsHelper.markDone("save_camera_scan_time");
        NewCleanSecurityFinishPlusActivity.Companion.start(this, 108, true);
        finish();
    }
}
