/*
 * Shows the size of an app's cache folder on external storage, lets the user pick shares of it,
 * then either deletes the folder or moves on to a finish page. After layout, scheduleCheck waits
 * 800 ms and then runs the result step once. updateScanResult stops the spinning icons, measures
 * the folder and splits the formatted size into a number and a unit. It fills the labels and
 * counts the number up before swapping the scanning panel for the result panel. The two select
 * toggles, getSelectCacheSize and delNumber then keep selectSize and the delete button in step.
 */
package com.solroto.clean.tool.gifmaker.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anim.TextValueUpdater;

import app.clean.CleanUtils;
import app.clean.PrefsHelper;
import app.clean.CleanStrategyC;
import app.clean.SizeFormatter;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.tranquility.apparatus.R;

import di.ActivityComponent;

import org.greenrobot.eventbus.EventBus;

import files.FileUtils;

import java.lang.ref.WeakReference;

import presenter.GifShowPresenter;

import ui.TextStyleUtils;

public class GifShowActivity extends BaseMvpActivity<GifShowPresenter> {

    /**
     * Unit parsed from the formatted size: MB, GB, KB or B; it is appended after every size label.
     */
    private String strGb;
    /**
     * Numeric part of the formatted size in the unit held by strGb, not always megabytes; zero
     * makes the delete button act as a finish button.
     */
    private float sizeMb;
    /**
     * Byte size of the cache folder, or 0 when the folder does not exist; selectSize is derived
     * from it.
     */
    private long longTotalSize;
    /**
     * Set just before updateScanResult runs; updateScanResult returns at once while this is false.
     */
    public boolean scanGarbageOver = false;
    public boolean scanStarted;
    private String mSelected = "已选：";
    public WeakActivityHandler weakHandler;
    /**
     * Compared in scheduleCheck against two page names; the default matches neither.
     */
    public String fromPage = "d";
    /**
     * Lets getScanGarbageResult act only once, even if scheduleCheck runs again.
     */
    public boolean isFirst = true;
    /**
     * Bytes that the current toggle choice stands for; shown on the button and passed to the
     * result page.
     */
    public long selectSize = 0;
    public long pendingCount = 0;
    /**
     * Rotation animators from the presenter, kept so that setScanStatus(false) can cancel them.
     */
    public ObjectAnimator roundAnim1;
    public ObjectAnimator roundAnim3;
    public boolean resumed;
    @BindView(R.id.tv_gabsize)
    public TextView tvGabsize;
    @BindView(R.id.tv_garbage_size)
    public TextView tvGarbageSize1;
    @BindView(R.id.tv_videos_size)
    public TextView tvGarbageSize2;
    @BindView(R.id.tv_gb)
    public TextView tvGb;
    @BindView(R.id.rel_gasize)
    public RelativeLayout relGasize;
    @BindView(R.id.rel_selects)
    public RelativeLayout relSelects;
    @BindView(R.id.tv_ql)
    public TextView tv_ql;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.tv_select_size)
    public TextView tvSelectSize;
    @BindView(R.id.tv_select1)
    public TextView tvSelect1;
    @BindView(R.id.tv_select2)
    public TextView tvSelect2;
    @BindView(R.id.iv_hua3)
    public ImageView ivHua3;
    @BindView(R.id.iv_hua1)
    public ImageView ivHua1;
    @BindView(R.id.line_sming)
    public LinearLayout lineSming;
    @BindView(R.id.llScannerResult)
    public LinearLayout llScannerResult;
    @BindView(R.id.svga_image)
    public SVGAImageView svgaImageView;

    /**
     * The result step runs 800 ms later on a new Handler tied to the calling thread's looper.
     * Repeated calls cause no repeat work, because getScanGarbageResult acts only once.
     */
    private void scheduleCheck() {//公用的方法
        scanStarted = true;

        new Handler().postDelayed(() -> invokeScanResult(), 800);

        // Message 4 is only sent when nothing is pending and the caller is neither of the two
        // named pages; onHandlerMessage acts only on message 2, so message 4 currently has no effect
        // here.
        if (pendingCount <= 0
                && !"finishActivity".equals
                (fromPage)
                && !"bigGarbageFragment".equals(fromPage)
        ) {
            weakHandler.sendEmptyMessageDelayed
                    (4, 500);
        }
    }


    private void invokeScanResult() {

        getScanGarbageResult();
    }

    /**
     * Entry point for messages delivered through WeakActivityHandler; message 2 reruns
     * scheduleCheck, whose result step is still held to one run by isFirst.
     */
    public void onHandlerMessage(Message msg) {
        if (msg.what == 2) {
            scheduleCheck();
        }

    }

    /**
     * Passes selectSize as a long under "data" along with the tool title, then finishes so Back
     * does not return to this screen.
     */
    public void deleteResult() {


        //跳转清理结果页
        Intent intent = new Intent
                (this, WechatCleanResultActivity.class);
        intent.putExtra("data", selectSize);
        intent.putExtra("title", getString(R.string.tool_gif_show_clear));
        startActivity(intent);
        finish();
    }


    /**
     * Guarded by isFirst, so measuring and animating happen only on the first delayed call.
     * scanGarbageOver must be set first or updateScanResult returns at once.
     */
    public void getScanGarbageResult() {
        if (!isFirst) return;
        isFirst = false;
        scanGarbageOver = true;
        updateScanResult();
    }

    @Override
    public void initView() {

        // Created on the thread running initView, so its messages are handled on that thread's
        // looper.
        weakHandler = new WeakActivityHandler(this);

        TextStyleUtils.applyStyle(tvGabsize);
        TextStyleUtils.applyStyle(tvGb);
        lineSming.setVisibility(View.VISIBLE);
        // Starts the spinning icons; the setScanStatus(false) call in updateScanResult stops them.
        setScanStatus(true);
        // Posting to the decor view defers the check until the view hierarchy is attached.
        getWindow().getDecorView().post(() -> scheduleCheck());

        // Both shares start selected, so the first getSelectCacheSize picks the full size.
        tvSelect1.setSelected(true);
        tvSelect2.setSelected(true);
        svgaImageView.startAnimation();//svga图片开启
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gif_maker;
    }

    @Override
    public void netError() {

    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_delete:
                LogUtils.d("tv_delete---000---");

                //如果是点击清理按钮
                if (sizeMb != 0 && sizeMb != 0.0) {
                    LogUtils.d("tv_delete---222---");

                    LogUtils.d("tv_delete---333---" + FileUtils.deleteDir(Environment.getExternalStorageDirectory() + "/Android/data/com.smile.gifmaker/cache"));
                    deleteResult();
                } else {
                    LogUtils.d("tv_delete---111---");

                    // Posted before the finish page opens; a failure to start the page is only
                    // printed, and the screen closes either way.
                    EventBus.getDefault().post(new CleanStrategyC());
                    //如果是点击完成按钮
                    Intent intent = new Intent().
                            putExtra("title", getString(R.string.tool_gif_show_clear));
                    try {
                        intent.setClass(this, NewCleanFinishPlusActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                }
                // Reached after either branch, so the time is marked whether or not anything was
                // deleted.
                PrefsHelper.markDone("gif_show_clean_time");
                break;

            // Each toggle flips its own state, then selectSize, the label and the button are
            // recomputed.
            case R.id.tv_select1:
                tvSelect1.setSelected(!tvSelect1.isSelected());
                getSelectCacheSize();

                break;

            case R.id.tv_select2:
                tvSelect2.setSelected(!tvSelect2.isSelected());
                getSelectCacheSize();
                break;
        }
    }

    public void setScanStatus(boolean start) {
        // Bound views are null after unbind, so a late call does nothing.
        if (ivHua1 == null) return;

        // Both icons show icon_pro while scanning and icon_round once done.
        ivHua1.setImageResource(start ? R.mipmap.icon_pro : R.mipmap.icon_round);
        ivHua3.setImageResource(!start ? R.mipmap.icon_round : R.mipmap.icon_pro);

        if (start) {
            try {
                roundAnim1 = mPresenter.startRoundAnim(ivHua1);
                roundAnim3 = mPresenter.startRoundAnim(ivHua3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            roundAnim1.cancel();
            roundAnim3.cancel();
            // Rotation returns to 0 over 10 ms so the icons come back to their unrotated position.
            ivHua1.animate().rotation(0).setDuration(10).start();
            ivHua3.animate().rotation(0).setDuration(10).start();
        }
    }

    /**
     * 结果更新
     */
    @SuppressLint("SetTextI18n")
    public void updateScanResult() {
        if (!scanGarbageOver) {
            return;
        }
        // The scanning panel stays visible and the result panel hidden until the count-up
        // animation ends.
        setScanStatus(false);
        lineSming.setVisibility(View.VISIBLE);
        llScannerResult.setVisibility(View.GONE);

        //判断目录是否存在
        LogUtils.d("isFileExists-00---");
        // A missing folder counts as size 0 rather than an error.
        if (FileUtils.isFileExists(Environment.getExternalStorageDirectory() + "/Android/data/com.smile.gifmaker/cache")) {
            LogUtils.d("isFileExists-111---");
            //获取文件夹大小
            longTotalSize =
                    FileUtils.getDirSize(Environment.getExternalStorageDirectory()
                            + "/Android/data/com.smile.gifmaker/cache");
        } else {
            LogUtils.d("isFileExists-222---");
            longTotalSize = 0;
        }


        String strTotalSize = CleanUtils.formatSizeWithDecimal(longTotalSize);
        LogUtils.d("strTotalSize-00---" + strTotalSize);

        LogUtils.d("strTotalSize--222--" + longTotalSize);
        strGb = "MB";
        sizeMb = 0;
        // For a string ending in MB, GB or KB the last two characters are cut, so "12.5MB" leaves
        // "12.5" with unit MB. Any other string is treated as ending in B and loses one character,
        // so "512B" leaves "512".
        String substring = strTotalSize.substring(0, strTotalSize.length() - 2);
        if (strTotalSize.endsWith("MB")) {
            sizeMb = SizeFormatter.parseSize(substring);
            strGb = "MB";
        } else if (strTotalSize.endsWith("GB")) {
            sizeMb = SizeFormatter.parseSize(substring);
            strGb = "GB";
        } else if (strTotalSize.endsWith("KB")) {
            sizeMb = SizeFormatter.parseSize(substring);
            strGb = "KB";
        } else {
            sizeMb = SizeFormatter.parseSize(strTotalSize.substring(0, strTotalSize.length() - 1));
            strGb = "B";
        }

        tvGb.setText(strGb);
        tvSelectSize.setText(new StringBuilder().append("已经选择：").append(SizeFormatter.formatSize(sizeMb)).append(strGb));

        // Overwrites the label just set with the value for the current toggles and refreshes the
        // button.
        getSelectCacheSize();

        // The two share labels split the total 70/30 whatever the toggles are; for 10 MB they show
        // about 7 and 3 MB.
        tvGarbageSize1.setText(new StringBuilder().append(mSelected).append(SizeFormatter.formatSize(sizeMb * 0.7)).append(strGb));
        tvGarbageSize2.setText(new StringBuilder().append(mSelected).append(SizeFormatter.formatSize(sizeMb * 0.3)).append(strGb));

        // Animates from 0 to sizeMb over 500 ms, handing each frame's value to TextValueUpdater
        // together with tvGabsize.
        ValueAnimator animator = ValueAnimator.ofFloat(0, sizeMb);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new TextValueUpdater(tvGabsize, 1));
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                svgaImageView.stopAnimation(svgaImageView.clearsAfterStop);
                lineSming.setVisibility(View.GONE);
                llScannerResult.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * 设置选择文件的大小
     */
    @SuppressLint("SetTextI18n")
    private void getSelectCacheSize() {
        // Maps the two toggles to a share of longTotalSize: both gives 100%, first only 70%,
        // second only 30%, none 0. For 1001 bytes, first only gives (long) 700.7 = 700. The label
        // uses sizeMb with the same factor, in strGb's unit.
        if (tvSelect1.isSelected() && tvSelect2.isSelected()) {
            selectSize = longTotalSize;
            tvSelectSize.setText(new StringBuilder().append("已经选择：").append(SizeFormatter.formatSize(sizeMb)).append(strGb));
        } else if (tvSelect1.isSelected() && !tvSelect2.isSelected()) {
            selectSize = (long) (longTotalSize * 0.7f);
            tvSelectSize.setText(new StringBuilder().append("已经选择：").append(SizeFormatter.formatSize(sizeMb * 0.7)).append(strGb));
        } else if (!tvSelect1.isSelected() && tvSelect2.isSelected()) {
            selectSize = (long) (longTotalSize * 0.3f);
            tvSelectSize.setText(new StringBuilder().append("已经选择：").append(SizeFormatter.formatSize(sizeMb * 0.3)).append(strGb));
        } else if (!tvSelect1.isSelected() && !tvSelect2.isSelected()) {
            selectSize = 0;
            tvSelectSize.setText("已经选择：0.0B");
        }
        // Always ends by refreshing the button from the new selectSize.
        delNumber();
    }

    @SuppressLint("SetTextI18n")
    private void delNumber() {
        // The button shows selectSize formatted and is enabled and highlighted only when
        // selectSize is non-zero.
        tvDelete.setText("清理 " + CleanUtils.formatSizeWithDecimal(selectSize));
        tvDelete.setBackgroundResource
                (selectSize != 0 ? R.drawable.delete_select_bg : R.drawable.delete_unselect_bg);

        LogUtils.d("delNumber--000---" + selectSize);

        tvDelete.setEnabled(selectSize != 0);
        // A zero scanned size overrides that: the button is enabled as 完成, and onClick routes it
        // to the finish page.
        if (sizeMb == 0f || sizeMb == 0.0) {
            LogUtils.d("delNumber--111---" + selectSize);

            tvDelete.setEnabled(true);
            tvDelete.setText("完成");
            tvDelete.setBackgroundResource(R.drawable.delete_select_bg);
        }
    }

    /**
     * Holds the activity weakly so queued messages do not keep a closed screen in memory; messages
     * that arrive after it is collected are dropped.
     */
    public static class WeakActivityHandler extends Handler {

        public WeakReference<GifShowActivity> activityRef;

        /**
         * Private, so only the enclosing activity creates it.
         */
        private WeakActivityHandler(GifShowActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().onHandlerMessage(msg);
            }
        }
    }

    /**
     * Static entry that runs the result step on the given activity; it is still subject to the
     * once-only guard.
     */
    public static void runScanResult(GifShowActivity ctx) {
        ctx.invokeScanResult();
    }

}
