/*
 * Base dialog fragment that chooses a full-screen dialog style with or without a dimmed background
 * and inflates the subclass layout as its view. It then styles the status bar and routes the back
 * key to interceptBack. show is wrapped so that failures are printed instead of thrown, and the
 * one-argument show uses the class name as its tag.
 */
package com.solroto.base.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;

import com.tranquility.apparatus.R;
import com.ixnovik.adapter.AppAdapter;

import adapter.AppAdapterOwner;

import immersion.ImmersionOwner;

import kotlin.jvm.functions.Function1;

import ui.BaseView;

public abstract class BaseDialogFragment extends DialogFragment implements BaseView, AppAdapterOwner, ImmersionOwner {

    public AppAdapter appAdapter(Function1<? super AppAdapter, kotlin.Unit> block) {
        return AppAdapterOwner.DefaultImpls.appAdapter(this, block);
    }

    public View createContentView(LayoutInflater layoutInflater, ViewGroup container) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        View inflate = layoutInflater.inflate(layoutId(), container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(l…utId(), container, false)");
        return inflate;
    }

    @Override
    public ImmersionBar  getImmersionBar() {
       // Builds a bar for this dialog fragment, with false as the second argument, instead of
       // using an activity's bar.
       return ImmersionBar.with(this, false);
    }

    public void initImmersionBar(ImmersionBar  immersionBar) {
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(true, 0.2F);
            com.gyf.immersionbar.BarParams config = immersionBar.getBarParams();
            config.statusBarColor = 0;
            config.navigationBarColor = 0;
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }

    public abstract int layoutId();

    /**
     * 是否灰度背景
     */
    public boolean enableDim() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is created, for the theme to apply.
        if (enableDim()) {
            setStyle(STYLE_NORMAL, R.style.BaseDialog_FullScreen_Dim);
        } else {
            setStyle(STYLE_NORMAL, R.style.VMDialog_FullScreen);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        return createContentView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists and uses the same transparent settings as BaseActivity.
        initImmersionBar(getImmersionBar());
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The listener receives both key down and key up, so interceptBack can be called twice
            // per back press. Returning true consumes the key and the dialog stays open; other
            // keys return false and keep the default handling.
            dialog.setOnKeyListener((DialogInterface dialogInterface, int keyCode, KeyEvent event) -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "this$0");
                return keyCode == KeyEvent.KEYCODE_BACK ? this.interceptBack() : false;
            });
        }
    }

    /**
     * 是否拦截返回事件
     */
    public boolean interceptBack() {
        return false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "manager");
        // Any Throwable from super.show, such as one from showing after state is saved, is printed
        // and swallowed, so callers never see it.
        try {
            super.show(manager, tag);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final void show(FragmentManager manager) {
        // A null manager is ignored. Because the class name becomes the tag, fragments of the same
        // class share one tag.
        if (manager != null) {
            show(manager, getClass().getName());
        }
    }

}
