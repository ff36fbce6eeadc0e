package com.solroto.clean.ui.main.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.tranquility.apparatus.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.clean.CleanUtils;
import app.clean2.PackageSizeScanner;
import mvp.MvpView;

/**
 * Phone slimming scan: the installed apps' sizes, then the videos of the storage, added up while
 * the scan icon spins; when done the result screen opens.
 */
public class PhoneThinActivity extends RxAppCompatActivity implements MvpView {
    public PackageSizeScanner mPresenter;
    private ObjectAnimator mRotation;
    private boolean mVideoScanStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_thin);
        mPresenter = new PackageSizeScanner(this);
        mPresenter.attachView(this);
        mRotation = mPresenter.startRotation(findViewById(R.id.iv_scan));
        mPresenter.loadApps();
    }

    /**
     * Apps measured so far and the running total; after the last app the video scan starts. The
     * scanner calls this from its io thread, so the views are set on the main thread.
     */
    public void updateData(int count, long total, boolean isLast) {
        runOnUiThread(() -> {
            ((TextView) findViewById(R.id.tv_app_count)).setText(count + "个应用");
            ((TextView) findViewById(R.id.tv_total_size)).setText(CleanUtils.formatSizeWithDecimal(total));
            if (isLast && !mVideoScanStarted) {
                mVideoScanStarted = true;
                mPresenter.scanVideoFolder(Environment.getExternalStorageDirectory().getPath());
            }
        });
    }

    public void updateText(String name, long total) {
        ((TextView) findViewById(R.id.tv_scan_file)).setText(name);
        ((TextView) findViewById(R.id.tv_total_size)).setText(CleanUtils.formatSizeWithDecimal(total));
    }

    public void onComplete() {
        mRotation.cancel();
        startActivity(new Intent(this, PhoneThinResultActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        mRotation.cancel();
        super.onDestroy();
    }
}
