package app.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.result.RequestCodes;
import app.result.ResultFragment;

import k2.a_2;

import rb.l_2;

import sb.i_2;

public final class FragmentUtils {
    public static final FragmentManager findFragmentManager(FragmentHost $this$findFragmentManager) {
        a_2.e($this$findFragmentManager, "<this>");
        if ($this$findFragmentManager instanceof FragmentActivity) {
            FragmentManager supportFragmentManager = ((FragmentActivity) $this$findFragmentManager).getSupportFragmentManager();
            a_2.d(supportFragmentManager, "this.supportFragmentManager");
            return supportFragmentManager;
        } else if ($this$findFragmentManager instanceof Fragment) {
            FragmentManager childFragmentManager = ((Fragment) $this$findFragmentManager).getChildFragmentManager();
            a_2.d(childFragmentManager, "this.childFragmentManager");
            return childFragmentManager;
        } else {
            throw new IllegalStateException("find fm failed!");
        }
    }

    public static final void startForResult(FragmentHost $this$startForResult, Intent input, l_2<? super Intent, hb.l_2> action) {
        a_2.e($this$startForResult, "<this>");
        FragmentActivity activity = getActivity($this$startForResult);
        if (activity != null) {
            ResultFragment fragment = new ResultFragment();
            int it = RequestCodes.code + 1;
            int requestCode = it < Integer.MAX_VALUE ? it : 1;
            RequestCodes.code = requestCode;
            // delivers the result and then removes the helper fragment
            final class OnResult extends i_2 implements l_2 {
                @Override
                public Object invoke(Object o) {
                    Intent intent = (Intent) o;
                    if (action != null) {
                        action.invoke(intent);
                    }
                    activity.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    return hb.l_2.a;
                }

                public OnResult() {
                    super(1);
                }
            }
            fragment.request(requestCode, input, new OnResult());
            activity.getFragmentManager().beginTransaction().add(fragment, ResultFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    public static final FragmentActivity getActivity(FragmentHost $this$activity) {
        a_2.e($this$activity, "<this>");
        if ($this$activity instanceof FragmentActivity) {
            return (FragmentActivity) $this$activity;
        }
        if ($this$activity instanceof Fragment) {
            return ((Fragment) $this$activity).requireActivity();
        }
        return null;
    }
}
