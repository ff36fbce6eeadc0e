/*
 * Shows a dialog that plays a working animation and then switches to a done state with an OK
 * button that closes it. onViewCreated sets a scale window animation, binds OK to dismiss, and
 * calls startOpt. startOpt shows groupWorking, hides groupDone, builds an endless spin for
 * ivWorking1 and starts a repeating rotation on ivWorking2. RotateAnimationListener ties the two
 * together: it starts the endless animator when the ivWorking2 rotation begins, and cancels it,
 * shows a toast and swaps the groups when that rotation ends.
 */
package com.ixnovik.toolbox.battery;

import extensions.ViewClickBinder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.aries.ui.view.radius.RadiusTextView;
import com.solroto.base.binding.BindingDialogFragment;
import com.ixnovik.toolbox.databinding.ToolboxDialogFragmentBatteryOptBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * 电池优化
 */
public final class BatteryOptDialogFragment extends BindingDialogFragment<ToolboxDialogFragmentBatteryOptBinding> {

    @Override
    public boolean interceptBack() {
        //禁用返回事件
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //动画
        final Dialog dialog = getDialog();
        // getDialog and getWindow can each return null. In that case the default window animation
        // is kept.
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.tranquility.apparatus.R.style.__widget_dialog_scale);
            }
        }

        //点击完成
        final class OkClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((RadiusTextView) o, "it");
                BatteryOptDialogFragment.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }

            public OkClickListener() {
                super(1);
            }
        }
        // OK only dismisses the dialog and does not stop either animation itself.
        ViewClickBinder.onClick(getBinding().tvOk, new OkClickListener());

        //开始优化
        startOpt();
    }

    private void startOpt() {
        //切换动画
        View groupWorking = getBinding().groupWorking;
        Intrinsics.checkNotNullExpressionValue(groupWorking, "binding.groupWorking");
        groupWorking.setVisibility(View.VISIBLE);
        View groupDone = getBinding().groupDone;
        Intrinsics.checkNotNullExpressionValue(groupDone, "binding.groupDone");
        groupDone.setVisibility(View.GONE);


        //ivWorking1 旋转动画
        final ObjectAnimator animator = ObjectAnimator.ofFloat(getBinding().ivWorking1,
                View.ROTATION, 0f, 360f);
        // One full turn per 1000 ms with a linear interpolator gives a constant speed. INFINITE
        // means it stops only when the listener cancels it.
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());


        //ivWorking2 旋转动画
        final RotateAnimation ivWorking2Animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        ivWorking2Animation.setDuration(1000L);
        // Three repeats mean four passes of 1000 ms, so onAnimationEnd fires after about 4000 ms.
        ivWorking2Animation.setRepeatCount(3);
        ivWorking2Animation.setRepeatMode(Animation.RESTART);
        ivWorking2Animation.setInterpolator(new LinearInterpolator());
        ivWorking2Animation.setFillAfter(true);
        // The listener gets the animator and this fragment so it can control the spin and reach
        // the binding later.
        ivWorking2Animation.setAnimationListener(new RotateAnimationListener(animator, this));
        // Starting this animation fires onAnimationStart, which is what starts the ivWorking1
        // animator.
        getBinding().ivWorking2.startAnimation(ivWorking2Animation);
    }
}
