/*
 * Links the two spinners of BatteryOptDialogFragment: the view Animation's start and end drive the
 * ObjectAnimator, and the end also shows a fixed toast and swaps groupWorking for groupDone.
 */
package com.ixnovik.toolbox.battery;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import toast.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

//旋转动画监听
public final class RotateAnimationListener implements Animation.AnimationListener {
    public final ObjectAnimator animator;
    public final BatteryOptDialogFragment fragment;

    public RotateAnimationListener(ObjectAnimator animator, BatteryOptDialogFragment fragment) {
        this.animator = animator;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        animator.start();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animator repeats forever, so it must be cancelled here or ivWorking1 keeps spinning.
        animator.cancel();

        // requireContext throws if the fragment is already detached when the animation ends.
        final Toast toast = Toast.makeText(fragment.requireContext(), "您的电池已经达到最佳状态", Toast.LENGTH_SHORT);
        ToastUtils.show(toast);

        //移除动画
        fragment.getBinding().ivWorking2.clearAnimation();

        //切换动画完成
        final View groupWorking = fragment.getBinding().groupWorking;
        Intrinsics.checkNotNullExpressionValue(groupWorking, "binding.groupWorking");
        groupWorking.setVisibility(View.GONE);
        final View groupDone = fragment.getBinding().groupDone;
        Intrinsics.checkNotNullExpressionValue(groupDone, "binding.groupDone");
        groupDone.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
