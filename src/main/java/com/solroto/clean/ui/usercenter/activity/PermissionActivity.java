/*
 * Shows the permission overview screen from activity_permission and calls ButterKnife.bind on
 * itself once the layout is set, keeping the returned Unbinder so onDestroy can release what was
 * bound.
 */
package com.solroto.clean.ui.usercenter.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tranquility.apparatus.R;

/**
 * @desc: 权限 — the permission overview: rows for storage (line_permiht), the floating window
 * (line_xfc) and location (line_dingwei).
 */
public class PermissionActivity extends AppCompatActivity {
    public ImageView iv_back;
    public LinearLayout line_permiht;
    public LinearLayout line_xfc;
    public LinearLayout line_dingwei;
    /**
     * Set only in onCreate; onDestroy calls unbind on it, so the two must stay paired.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // Binding has to follow setContentView, because the view lookups need the inflated layout.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
