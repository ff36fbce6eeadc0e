/*
 * Provides helpers that take any LifecycleOwner and resolve its fragment manager or activity. They
 * also start an activity from it. startForResult adds a ResultFragment to the activity's fragment
 * manager with a fresh request code and removes it once the result callback runs.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.result.RequestCodes;
import app.result.ResultFragment;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FragmentUtils {
    /**
     * An activity yields its support manager and a fragment its child manager; any other owner
     * throws IllegalStateException.
     */
    public static final FragmentManager findFragmentManager(LifecycleOwner $this$findFragmentManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$findFragmentManager, "<this>");
        if ($this$findFragmentManager instanceof FragmentActivity) {
            FragmentManager supportFragmentManager = ((FragmentActivity) $this$findFragmentManager).getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "this.supportFragmentManager");
            return supportFragmentManager;
        } else if ($this$findFragmentManager instanceof Fragment) {
            FragmentManager childFragmentManager = ((Fragment) $this$findFragmentManager).getChildFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "this.childFragmentManager");
            return childFragmentManager;
        } else {
            throw new IllegalStateException("find fm failed!");
        }
    }

    public static final void startForResult(LifecycleOwner $this$startForResult, Intent input, Function1<? super Intent, kotlin.Unit> action) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$startForResult, "<this>");
        // When the owner is neither an activity nor a fragment this is null, and nothing is
        // started, so action is never called.
        FragmentActivity activity = getActivity($this$startForResult);
        if (activity != null) {
            ResultFragment fragment = new ResultFragment();
            // RequestCodes.code is a shared counter advanced on every call. For example, 5 becomes
            // 6, while Integer.MAX_VALUE - 1 gives Integer.MAX_VALUE, which fails the test and
            // resets to 1.
            int it = RequestCodes.code + 1;
            int requestCode = it < Integer.MAX_VALUE ? it : 1;
            RequestCodes.code = requestCode;
            // delivers the result and then removes the helper fragment
            final class OnResult extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    Intent intent = (Intent) o;
                    // action may be null, in which case only the removal runs.
                    if (action != null) {
                        action.invoke(intent);
                    }
                    // Uses the same activity.getFragmentManager() as the add below, so the remove
                    // targets the manager that holds the fragment. commitAllowingStateLoss keeps
                    // it from throwing after state is saved.
                    activity.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    return kotlin.Unit.INSTANCE;
                }

                public OnResult() {
                    super(1);
                }
            }
            // The request code, intent and callback are handed over before the fragment is added.
            fragment.request(requestCode, input, new OnResult());
            activity.getFragmentManager().beginTransaction().add(fragment, ResultFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    /**
     * Starts the activity from the fragment or activity this is called on; options may be null.
     */
    public static final void startActivity(LifecycleOwner $this$startActivity, Intent intent, Bundle options) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$startActivity, "<this>");
        // An owner that is neither a fragment nor an activity is ignored without error.
        if ($this$startActivity instanceof Fragment) {
            ((Fragment) $this$startActivity).startActivity(intent, options);
        } else if ($this$startActivity instanceof FragmentActivity) {
            ((FragmentActivity) $this$startActivity).startActivity(intent, options);
        }
    }

    public static final FragmentActivity getActivity(LifecycleOwner $this$activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$activity, "<this>");
        if ($this$activity instanceof FragmentActivity) {
            return (FragmentActivity) $this$activity;
        }
        if ($this$activity instanceof Fragment) {
            // requireActivity throws IllegalStateException when the fragment is not attached,
            // rather than returning null.
            return ((Fragment) $this$activity).requireActivity();
        }
        // Callers such as startForResult treat this null as nothing to do.
        return null;
    }
}
