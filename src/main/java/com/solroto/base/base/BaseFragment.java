package com.solroto.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.g_2;
import com.ixnovik.adapter.AppAdapter;

import adapter.AppAdapterOwner;

import immersion.ImmersionOwner;

import rb.l_2;

import ui.BaseView;

import visibility.UserVisibilityManager;
import visibility.UserVisibilityOwner;

public abstract class BaseFragment extends Fragment implements  BaseView, AppAdapterOwner, ImmersionOwner, UserVisibilityOwner {

    /**
     * Created lazily on first use, so the manager exists only once a visibility callback or
     * lifecycle method needs it.
     */
    private final hb.d userVisibilityManagerDelegate = ac.g_2.o(new UserVisibilityManagerProvider());


    public AppAdapter appAdapter(l_2<? super AppAdapter, hb.l_2> block) {
        return AppAdapterOwner.DefaultImpls.appAdapter(this, block);
    }


    public View createContentView(LayoutInflater layoutInflater, ViewGroup container) {
        k2.a_2.e((Object) layoutInflater, (String) "layoutInflater");
        View inflate = layoutInflater.inflate(layoutId(), container, false);
        k2.a_2.d(inflate, "layoutInflater.inflate(l…utId(), container, false)");
        return inflate;
    }


    public abstract int layoutId();



    @Override
    public g_2 getImmersionBar() {
        FragmentActivity activity = getActivity();
        // Fragments share the host activity's bar; null when the host is not an ImmersionOwner.
        ImmersionOwner immersionOwner = activity instanceof ImmersionOwner ? (ImmersionOwner) activity : null;
        if (immersionOwner != null) {
            return immersionOwner.getImmersionBar();
        }
        return null;
    }

    /**
     * Empty by default, so the fragment leaves the activity's bar settings unchanged unless
     * overridden.
     */
    public void initImmersionBar(g_2 immersionBar) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        k2.a_2.e((Object) inflater, (String) "inflater");
        // The fragment's own inflater is used rather than the one passed in.
        LayoutInflater layoutInflater = getLayoutInflater();
        k2.a_2.d(layoutInflater, "layoutInflater");
        return createContentView(layoutInflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        k2.a_2.e((Object) view, (String) "view");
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
        // Visible only when the parent is visible, this fragment is not hidden and its
        // user-visible hint is set.
        userVisibilityManager.update(parentUserVisible && !userVisibilityManager.fragment.isHidden() && userVisibilityManager.fragment.getUserVisibleHint(), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        UserVisibilityManager userVisibilityManager = getUserVisibilityManager();
        // Only top-level fragments compute visibility on resume; nested ones wait for their
        // parent's callback.
        if (userVisibilityManager.fragment.getParentFragment() == null) {
            userVisibilityManager.update(!userVisibilityManager.fragment.isHidden() && userVisibilityManager.fragment
                    .getUserVisibleHint(), true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always marks the fragment invisible, whatever its parent or hint.
        getUserVisibilityManager().update(false, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        UserVisibilityManager userVisibilityManager = getUserVisibilityManager();
        // Uses the stored parent visibility, which stays at the manager's initial value until a
        // parent reports.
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
            // Reapplies bar settings whenever the fragment becomes visible, since sibling
            // fragments share one activity bar.
            initImmersionBar(getImmersionBar());
        }
    }

    private final class UserVisibilityManagerProvider extends sb.i_2 implements rb.a_2 {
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
