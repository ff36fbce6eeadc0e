/*
 * Holds the view fields of the phone clean screen and binds them with ButterKnife in onCreate,
 * releasing the binding in onDestroy. Its only behaviour is onTvRefreshClicked, which hides
 * mLayoutNetError.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.solroto.clean.ui.main.widget.AccessAnimView;
import com.tranquility.apparatus.R;

/** The phone clean list screen: the fields its binder fills and the retry click of the no-network panel. */
public class PhoneCleanActivity extends AppCompatActivity {
    /**
     * No code in this class assigns these fields. onTvRefreshClicked assumes mLayoutNetError is
     * non-null by the time it runs.
     */
    public CoordinatorLayout mCdlRoot;
    public RecyclerView recycle_view;
    public TextView tv_delete;
    public TextView tv_size_show;
    public TextView tv_size;
    public TextView tv_gb;
    public ImageView iv_back;
    public ImageView iv_dun;
    public TextView tv_ql;
    public ImageView icon_more;
    public View viewt;
    public View line_title;
    public LinearLayout mLayoutNetError;
    public AccessAnimView acceview;
    public RelativeLayout rel_bottom;
    public AppBarLayout mAppBarLayout;
    public TextView mTvTitleName;
    public RelativeLayout mRlAnimBg;
    public NestedScrollView mNestedScrollView;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_clean);
        // The Unbinder is kept so onDestroy can release exactly this binding.
        unbinder = ButterKnife.bind(this);
    }

    /** Retry from the no-network panel: the panel goes away. */
    public void onTvRefreshClicked() {
        // GONE takes the panel out of the layout entirely, not just out of sight, so the space it
        // used is freed.
        mLayoutNetError.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Here the binding is released after super.onDestroy, the opposite order to
        // NetWorkActivity.
        unbinder.unbind();
    }
}
