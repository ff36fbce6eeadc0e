/*
 * Gives BaseCleanMainFragment the views it toggles, through accessor overrides that read the
 * inflated root. The page's texts and the permission button change in answer to the base class's
 * callbacks for permission and scan progress. After a permission request returns, the scan state
 * is checked again.
 */
package com.solroto.clean.ui.clean.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ixravan.mad.base.widget.NestedScrollView2;
import cn.ixravan.mad.bdnews.view.NewsTabView;

import com.solroto.clean.ui.clean.BaseCleanMainFragment;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.tranquility.apparatus.R;

import scanner.JunkScanner;

/**
 * The clean home page: the scan view (size found so far, state, a storage-permission button), the
 * completed view, the banner slot and the news tab. BaseCleanMainFragment decides which state shows.
 */
public class NewPlusCleanMainFragment extends BaseCleanMainFragment {
    /**
     * Set in onCreateView; every accessor and callback reads from it, so none of them work before
     * the view is inflated.
     */
    private View root;

    /** A tab of the home table was selected. */
    public static void onItemSelected(NewPlusCleanMainFragment fragment, int i) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_new_plus_clean_main, container, false);
        return root;
    }

    /**
     * Looks a view up under root and returns it as a TextView.
     */
    private TextView text(int id) {
        return root.findViewById(id);
    }

    @Override
    public FrameLayout adContainer() {
        return root.findViewById(R.id.ad_container);
    }

    @Override
    public View completeView() {
        return root.findViewById(R.id.layout_complete);
    }

    @Override
    public View scanView() {
        return root.findViewById(R.id.layout_scan);
    }

    @Override
    public NestedScrollView2 nestedScrollView2() {
        return root.findViewById(R.id.nested_scroll_view);
    }

    @Override
    public NewsTabView newsTabView() {
        return root.findViewById(R.id.news_tab_view);
    }

    @Override
    public void initListener() {
        // Asks for read and write storage with request code 1; the answer reaches
        // onRequestPermissionsResult, which does not check the code.
        root.findViewById(R.id.btn_permission).setOnClickListener(v -> requestPermissions(
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1));
    }

    @Override
    public void onHasPermission() {
        root.findViewById(R.id.btn_permission).setVisibility(View.GONE);
    }

    @Override
    public void onNoPermission() {
        text(R.id.tv_scan_state).setText("需要存储权限才能扫描垃圾");
        root.findViewById(R.id.btn_permission).setVisibility(View.VISIBLE);
    }

    @Override
    public void onScanBegin() {
        text(R.id.tv_scan_state).setText("正在扫描…");
    }

    @Override
    public void onScanProgress(CountEntity entity) {
        text(R.id.tv_scan_size).setText(entity.getResultSize());
        text(R.id.tv_scan_unit).setText(entity.getUnit());
    }

    @Override
    public void onScanFinish() {
        // The final size is shown by passing JunkScanner's scanResult through the same path that
        // progress updates use.
        onScanProgress(JunkScanner.getInstance().scanResult);
        text(R.id.tv_scan_state).setText("扫描完成");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whether or not the permission was granted, checkScanState decides again which state the
        // page shows.
        checkScanState();
    }
}
