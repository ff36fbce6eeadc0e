/*
 * Base fragment that inflates the subclass layout, borrows the host activity's immersion bar and
 * tracks whether it is really visible to the user. Visibility combines the parent's visibility,
 * the hidden flag and the user visible hint, and is passed to a UserVisibilityManager created on
 * first use; onPause always reports not visible. When onUserVisibilityChanged reports true,
 * initImmersionBar runs again, which does nothing here until a subclass overrides it.
 */
package com.solroto.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ixnovik.adapter.AppAdapter;

import adapter.AppAdapterOwner;

import immersion.ImmersionOwner;

import kotlin.jvm.functions.Function1;

import ui.BaseView;

import visibility.UserVisibilityManager;
import visibility.UserVisibilityOwner;

public abstract class BaseFragment extends Fragment implements  BaseView, AppAdapterOwner, ImmersionOwner, UserVisibilityOwner {

    /**
     * Lazy, so the manager is built once, on first access, by whichever lifecycle callback needs
     * it first.
     */
    private final kotlin.Lazy userVisibilityManagerDelegate = kotlin.LazyKt.lazy(new UserVisibilityManagerProvider());


    public AppAdapter appAdapter(Function1<? super AppAdapter, kotlin.Unit> block) {
        return AppAdapterOwner.DefaultImpls.appAdapter(this, block);
    }


    public View createContentView(LayoutInflater layoutInflater, ViewGroup container) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        View inflate = layoutInflater.inflate(layoutId(), container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(l…utId(), container, false)");
        return inflate;
    }


    public abstract int layoutId();



    @Override
    public ImmersionBar getImmersionBar() {
        // Null when the fragment isn't attached or the activity isn't an ImmersionOwner, so
        // initImmersionBar overrides must accept null.
        FragmentActivity activity = getActivity();
        ImmersionOwner immersionOwner = activity instanceof ImmersionOwner ? (ImmersionOwner) activity : null;
        if (immersionOwner != null) {
            return immersionOwner.getImmersionBar();
        }
        return null;
    }

    public void initImmersionBar(ImmersionBar immersionBar) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's own inflater rather than the one passed in.
        LayoutInflater layoutInflater = getLayoutInflater();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return createContentView(layoutInflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar(getImmersionBar());
    }

    private UserVisibilityManager getUserVisibilityManager() {
        return (UserVisibilityManager) userVisibilityManagerDelegate.getValue();
    }

    @Override
    public void onParentUserVisibilityChanged(boolean parentUserVisible) {
        UserVisibilityManager userVisibilityManager = getUserVisibilityManager();
        userVisibilityManager.parentVisible = parentUserVisible;
        // The fragment counts as visible only when the parent is visible, it isn't hidden and its
        // user visible hint is set. For example, parent true, hidden false and hint false give
        // false.
        userVisibilityManager.update(parentUserVisible && !userVisibilityManager.fragment.isHidden() && userVisibilityManager.fragment.getUserVisibleHint(), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        UserVisibilityManager userVisibilityManager = getUserVisibilityManager();
        // Only a top-level fragment recomputes here, ignoring parentVisible; nested fragments wait
        // for onParentUserVisibilityChanged from their parent.
        if (userVisibilityManager.fragment.getParentFragment() == null) {
            userVisibilityManager.update(!userVisibilityManager.fragment.isHidden() && userVisibilityManager.fragment
                    .getUserVisibleHint(), true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always reports not visible, whatever the other flags are.
        getUserVisibilityManager().update(false, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        UserVisibilityManager userVisibilityManager = getUserVisibilityManager();
        // Uses the hidden value passed in, combined with the stored parent flag and the current
        // hint.
        userVisibilityManager.update(userVisibilityManager.parentVisible && !hidden && userVisibilityManager.fragment
                .getUserVisibleHint(), true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        UserVisibilityManager userVisibilityManager = getUserVisibilityManager();
        userVisibilityManager.update(userVisibilityManager.parentVisible && !userVisibilityManager.fragment
                .isHidden() && isVisibleToUser, true);
    }

    @Override
    public void onUserVisibilityChanged(boolean userVisible) {
        if (userVisible) {
            initImmersionBar(getImmersionBar());
        }
    }

    private final class UserVisibilityManagerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        @Override
        public Object invoke() {
            BaseFragment fragment;
            // The same fragment is passed for both constructor arguments.
            return new UserVisibilityManager(fragment = BaseFragment.this, fragment);
        }

        UserVisibilityManagerProvider() {
            super(0);
        }
    }
}
