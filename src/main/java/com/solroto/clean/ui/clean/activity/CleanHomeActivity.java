/*
 * Holds the clean home fragment in the frame_layout of the activity_soft_check layout.
 */
package com.solroto.clean.ui.clean.activity;

import android.os.Bundle;

import com.solroto.clean.mvp.BaseActivity;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.tranquility.apparatus.R;

/** Host of the clean home page, the way SecurityHomeActivity hosts the security tab. */
public final class CleanHomeActivity extends BaseActivity {

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_soft_check);
    }

    @Override
    public void initViews() {
        // When the activity is recreated the manager restores the old fragment, so this check
        // keeps a second copy out; commitNow adds it at once.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_layout) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, new NewPlusCleanMainFragment()).commitNow();
        }
    }

    @Override
    public void initData() {
    }
}
