/*
 * Counts from 0 up to a percentage from SizeFormatter.randomRange(10, 30) over three seconds
 * beside a Lottie animation. When the count ends, the screen saves that percentage, opens the
 * finish screen with 8 and true, and finishes itself. onDestroy detaches the counter's listeners
 * before cancelling it, so the end callback cannot fire from a destroyed screen.
 */
package com.solroto.clean.ui.main.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.tranquility.apparatus.R;

import app.clean.PrefsHelper;
import app.clean.SizeFormatter;
import app.clean.StatusBarUtils;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Network speed-up screen (from the Wi-Fi result's speed-up button): an animation while the
 * speed-up percentage counts up, then the percentage is stored and the finish page (function 8,
 * "网络已提速") opens in its place.
 */
public class NetWorkActivity extends AppCompatActivity {
    LottieAnimationView mLottieAnimationView;
    TextView mNumTv;
    TextView mNetNumTv;
    private Unbinder unbinder;
    private ValueAnimator counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_work);
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setTransparent(this);
        mLottieAnimationView.setAnimation("anim/data_net_speed.json");
        mLottieAnimationView.playAnimation();
        mNetNumTv.setText("正在优化网络连接…");
        // percent is captured by the end listener, so the value saved is the same as the last
        // number displayed.
        int percent = SizeFormatter.randomRange(10, 30);
        counter = ValueAnimator.ofInt(0, percent);
        counter.setDuration(3000);
        // ofInt makes getAnimatedValue an Integer, so each frame shows a whole number on its way
        // up to percent.
        counter.addUpdateListener(animation -> mNumTv.setText(String.valueOf(animation.getAnimatedValue())));
        counter.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // This guard covers an end that arrives after finish() but before onDestroy has
                // removed the listener.
                if (isFinishing()) {
                    return;
                }
                PrefsHelper.saveSpeedNetworkValue(String.valueOf(percent));
                NewCleanSecurityFinishPlusActivity.Companion.start(NetWorkActivity.this, 8, true);
                finish();
            }
        });
        counter.start();
    }

    @Override
    protected void onDestroy() {
        // cancel() on a running ValueAnimator calls onAnimationEnd, so the listeners are removed
        // first. Otherwise closing the screen early would still save the value and launch the
        // finish screen.
        counter.removeAllListeners();
        counter.cancel();
        mLottieAnimationView.cancelAnimation();
        unbinder.unbind();
        super.onDestroy();
    }
}
