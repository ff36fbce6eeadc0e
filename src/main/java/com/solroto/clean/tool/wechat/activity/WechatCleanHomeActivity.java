/*
 * Shows the chat app's picture and video cache sizes, taken from the presenter's six file groups
 * through calcSize, above a row of nine tab labels built in code. onCreate asks the presenter to
 * load the cache size and opens tab 0. The clean button is enabled only when the total is nonzero.
 * deleteResult resets both the shown sizes and the stored cache sizes to zero.
 */
package com.solroto.clean.tool.wechat.activity;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;
import com.solroto.clean.ui.main.fragment.QQImgFragment;
import com.solroto.clean.ui.main.fragment.QQVideoFragment;
import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;
import com.solroto.clean.ui.main.fragment.WXImgChatFragment;
import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;
import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;
import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;
import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;
import com.tranquility.apparatus.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.clean.FileSizeUtils;
import app.clean.wechat.SizeTextUpdater;
import app.clean.wechat.WechatHomePresenter;
import common.SharedPrefs;
import mvp.MvpView;

/**
 * Home of the chat-app clean: measures the chat app's picture and video caches (the total counts
 * up through SizeTextUpdater), deletes them all with one tap, and shows the media tabs below.
 */
public class WechatCleanHomeActivity extends RxAppCompatActivity implements MvpView {
    /**
     * Order matters: showTab maps each index to a fragment in this same order, and the tab views
     * are added in this order too.
     */
    private static final String[] TAB_TITLES = {"聊天图片", "拍摄图片", "保存图片", "聊天视频", "拍摄视频", "保存视频", "文件", "QQ图片", "QQ视频"};

    public WechatHomePresenter mPresenter;
    private TextView mTotalSize;
    private TextView mImageSize;
    private TextView mVideoSize;
    private TextView mCleanButton;
    private LinearLayout mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_clean_home);
        mTotalSize = findViewById(R.id.tv_total_size);
        mImageSize = findViewById(R.id.tv_image_size);
        mVideoSize = findViewById(R.id.tv_video_size);
        mCleanButton = findViewById(R.id.tv_clean);
        mTabs = findViewById(R.id.ll_tabs);
        mPresenter = new WechatHomePresenter(this);
        mPresenter.attachView(this);
        // Stays disabled until showCacheSize finds a nonzero total, so an empty or unmeasured
        // cache cannot be cleaned.
        mCleanButton.setEnabled(false);
        mCleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so repeated taps do not start a second deleteAll; only another
                // showCacheSize enables it again.
                mCleanButton.setEnabled(false);
                mPresenter.deleteAll();
            }
        });
        for (int i = 0; i < TAB_TITLES.length; i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(TAB_TITLES[i]);
            // setPadding takes pixels, so the tab spacing varies with screen density.
            tab.setPadding(24, 16, 24, 16);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            mTabs.addView(tab);
        }
        mPresenter.loadCacheSize();
        showTab(0);
    }

    /** Shows media tab index (in TAB_TITLES order) below the sizes. */
    public void showTab(int index) {
        // The chosen tab is marked selected and given a background color; the others get color 0,
        // which is fully transparent.
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            mTabs.getChildAt(i).setSelected(i == index);
            mTabs.getChildAt(i).setBackgroundColor(i == index ? 0xFFD6F5EC : 0);
        }
        Fragment fragment;
        switch (index) {
            case 0: fragment = new WXImgChatFragment(); break;
            case 1: fragment = new WXImgCameraFragment(); break;
            case 2: fragment = new WXImgSaveListFragment(); break;
            case 3: fragment = new WXVideoChatFragment(); break;
            case 4: fragment = WXVideoCameraFragment.newInstance(); break;
            case 5: fragment = WXVideoSaveListFragment.newInstance(); break;
            case 6: fragment = new WXFileFragment(); break;
            case 7: fragment = new QQImgFragment(); break;
            // Any index outside 0 to 7, including a negative one, shows the last tab's fragment.
            default: fragment = new QQVideoFragment(); break;
        }
        // A new fragment is created on every tap, and commitNow swaps it in synchronously, so the
        // container already holds it when showTab returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_tab_container, fragment).commitNow();
    }

    /** The caches are measured: shows the picture and video sizes and counts the total up. */
    public void showCacheSize() {
        // Each group's size comes from calcSize; images and videos have three groups each.
        long image = mPresenter.calcSize(mPresenter.imageFiles1) + mPresenter.calcSize(mPresenter.imageFiles2) + mPresenter.calcSize(mPresenter.imageFiles3);
        long video = mPresenter.calcSize(mPresenter.videoFiles1) + mPresenter.calcSize(mPresenter.videoFiles2) + mPresenter.calcSize(mPresenter.videoFiles3);
        mImageSize.setText("图片 " + FileSizeUtils.format(image));
        mVideoSize.setText("视频 " + FileSizeUtils.format(video));
        // The animation runs in MiB. For example, 3 MiB of images plus 1 MiB of video (4194304
        // bytes) animates from 0 to 4.0 over 800 ms, and each value goes to SizeTextUpdater.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, (image + video) / (1024f * 1024f));
        animator.setDuration(800);
        animator.addUpdateListener(new SizeTextUpdater(mPresenter, mTotalSize));
        animator.start();
        mCleanButton.setEnabled(image + video > 0);
    }

    /** The one-tap delete freed size bytes: the caches are now empty. */
    public void deleteResult(Long size) {
        // Shows zero directly instead of animating; the clean button keeps the disabled state set
        // on click and now names the freed size.
        mTotalSize.setText("0.00");
        mImageSize.setText("图片 " + FileSizeUtils.format(0));
        mVideoSize.setText("视频 " + FileSizeUtils.format(0));
        mCleanButton.setText("已清理" + FileSizeUtils.format(size));
        SharedPreferences.Editor edit = SharedPrefs.getPreferences(this, "key_caches_files").edit();
        edit.putLong("wx_cache_size_img", 0);
        edit.putLong("wx_cache_size_video", 0);
        // commit writes synchronously on the main thread, and both stored cache sizes become 0 in
        // that preferences file.
        edit.commit();
    }
}
