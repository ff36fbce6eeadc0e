/*
 * Measures a fixed app cache folder under external storage's Android/data, shows its size split
 * between two options, and deletes the folder on request. initView starts the spinning icons and
 * the SVGA animation, then queues startScanDelayed, which calls getScanGarbageResult 800 ms later.
 * That call runs its body only once because of the isFirst flag. It sets scanGarbageOver and calls
 * updateScanResult, which stops the spinners, measures and formats the folder, fills the labels
 * and animates the total. Toggling either option recomputes selectSize through getSelectCacheSize
 * and delNumber. The delete button either removes the folder and opens the result screen, or opens
 * the finish screen when the size is zero.
 */
package com.solroto.clean.tool.tiktok.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.tranquility.apparatus.R;

import di.ActivityComponent;
import files.FileUtils;
import presenter.GifShowPresenter;
import ui.TextStyleUtils;
import app.clean.CleanUtils;
import app.clean.PrefsHelper;
import app.clean.CleanStrategyC;
import app.clean.SizeFormatter;

import java.lang.ref.WeakReference;

/**
 * Scan progress and the measured size live in fields shared by the posted callbacks, the click
 * handler and the animation listener, so the order initView, then startScanDelayed, then
 * getScanGarbageResult, then updateScanResult decides what those fields hold.
 */
public class TikTokCleanActivity extends BaseMvpActivity<GifShowPresenter> {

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
     * Gates updateScanResult, and only getScanGarbageResult sets it to true.
     */
    public boolean scanGarbageOver = false;
    /**
     * Holds the number parsed from the formatted size, in the unit stored in strGb, so 1.5 with
     * strGb "GB" means 1.5 GB. A value of zero makes delNumber and onClick take their
     * nothing-to-clean paths.
     */
    private float sizeMb;
    private String strGb;
    /**
     * Raw size from FileUtils.getDirSize, or 0 when the folder is missing. The 70/30 split of
     * selectSize is taken from this value.
     */
    private long longTotalSize;
    private String mSelected = "已选：";

    public ObjectAnimator roundAnim1;
    public ObjectAnimator roundAnim3;
    public long pendingCount = 0;
    public boolean scanStarted;
    /**
     * Holds the activity only weakly, so messages still queued after the activity is collected are
     * dropped instead of keeping it alive.
     */
    public WeakHandler weakHandler;
    public String fromPage = "d";
    public boolean isFirst = true;//是否是第一次进入
    /**
     * The share of longTotalSize chosen by the two options. deleteResult sends it to the result
     * screen.
     */
    public long selectSize = 0;//当前选中的总大小

    @Override
    public int getLayoutId() {
        return R.layout.activity_tik_tok;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void netError() {

    }

    public boolean scanFinished;
    @Override
    public void initView() {

        // Created here on the UI thread, so the no-argument Handler constructor binds it to the
        // main looper.
        weakHandler = new WeakHandler(this);

        TextStyleUtils.applyStyle(tvGabsize);
        TextStyleUtils.applyStyle(tvGb);

        lineSming.setVisibility(View.VISIBLE);
        // Starts the spinners before the scan is queued. The false branch in updateScanResult
        // later cancels the animators created here.
        setScanStatus(true);
        // Posting to the decor view runs startScanDelayed on the UI thread after initView returns,
        // not inside it.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                startScanDelayed();
            }
        });


        // Both options start checked, so the first getSelectCacheSize selects the whole size.
        tvSelect1.setSelected(true);
        tvSelect2.setSelected(true);

        //播放svga动画
        svgaImageView.startAnimation();

    }

    private void startScanDelayed() {
        scanStarted = true;

        // Each call schedules another run, but isFirst turns every run after the first into a
        // no-op.
        new Handler().postDelayed(() -> getScanGarbageResult(), 800L);
        // Message 4 is sent only when nothing is pending and fromPage is neither named page.
        // onHandlerMessage reacts only to message 2, so message 4 has no effect there.
        if (pendingCount <= 0 && !"finishActivity".equals(fromPage) && !"bigGarbageFragment".equals(fromPage)) {
            weakHandler.sendEmptyMessageDelayed(4, 500L);

        }
    }

    @SuppressLint("SetTextI18n")
    private void delNumber() {
        // The button shows the selected size and is enabled only when selectSize is non-zero.
        tvDelete.setText("清理 " + CleanUtils.formatSizeWithDecimal(selectSize));
        tvDelete.setBackgroundResource(selectSize != 0 ? R.drawable.delete_select_bg : R.drawable.delete_unselect_bg);
        LogUtils.d("delNumber--000---" + selectSize);
        tvDelete.setEnabled(selectSize != 0);
        // When the scan found nothing, this overrides the lines above: the button is enabled and
        // reads "完成", so onClick takes its finish-screen branch.
        if (sizeMb == 0 || sizeMb == 0.0) {
            LogUtils.d("delNumber--111---" + selectSize);
            tvDelete.setEnabled(true);
            tvDelete.setText("完成");
            tvDelete.setBackgroundResource(R.drawable.delete_select_bg);
        }
    }

    //两个选项按 7:3 分摊总缓存大小
    @SuppressLint("SetTextI18n")
    private void getSelectCacheSize() {
        // Example with longTotalSize 1000 and sizeMb 2.0 MB: first option only gives selectSize
        // 700 and label 1.4MB. Second option only gives 300 and 0.6MB. Both give 1000 and 2.0MB.
        // The long cast truncates the float product toward zero.
        if (tvSelect1.isSelected() && tvSelect2.isSelected()) {
            selectSize = longTotalSize;
            tvSelectSize.setText(new StringBuilder("已经选择：").append(SizeFormatter.formatSizeValue(sizeMb)).append(strGb));
        } else if (tvSelect1.isSelected() && !tvSelect2.isSelected()) {
            selectSize = (long) (longTotalSize * 0.7f);
            tvSelectSize.setText(new StringBuilder("已经选择：").append(SizeFormatter.formatSizeValue(sizeMb * 0.7)).append(strGb));
        } else if (!tvSelect1.isSelected() && tvSelect2.isSelected()) {
            selectSize = (long) (longTotalSize * 0.3f);
            tvSelectSize.setText(new StringBuilder("已经选择：").append(SizeFormatter.formatSizeValue(sizeMb * 0.3)).append(strGb));
        } else if (!tvSelect1.isSelected() && !tvSelect2.isSelected()) {
            selectSize = 0;
            tvSelectSize.setText("已经选择：0.0B");
        }
        // Runs after every recompute so the button text, background and enabled state track
        // selectSize.
        delNumber();
    }

    /**
     * The binding class routes these four ids here through debounced listeners.
     */
    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_select1, R.id.tv_select2})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                LogUtils.d("tv_delete---000---");
                // A non-zero scanned size deletes the cache folder and goes to the result screen
                // with selectSize, even when that is 0 because both boxes are unchecked. A zero
                // size goes to the finish screen instead.
                if (sizeMb != 0 && sizeMb != 0.0) {

                    LogUtils.d("tv_delete---222---");

                    // Deletes the whole folder whatever the option checks are, and the result is
                    // only logged. The checks affect only the size passed on to the next screen.
                    LogUtils.d("tv_delete---333---" + FileUtils.deleteDir(Environment.getExternalStorageDirectory() + "/Android/data/com.ss.android.ugc.aweme/cache"));

                    deleteResult();
                } else {
                    LogUtils.d("tv_delete---111---");
                    // EventBus subscribers receive a CleanStrategyC before this screen closes.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CleanStrategyC());
                    final Intent intent = new Intent().putExtra("title", getString(R.string.tool_tik_tok_clear));
                    // If starting the finish screen throws, the trace is printed and finish still
                    // runs.
                    try {
                        intent.setClass(this, NewCleanFinishPlusActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                }
                // Runs after either branch, so the completion mark is recorded whether or not
                // anything was deleted.
                PrefsHelper.markDone("tik_tok_clean_time");
                break;
            case R.id.tv_select1:

                // Flips the check first, so getSelectCacheSize reads the new state.
                tvSelect1.setSelected(!tvSelect1.isSelected());
                getSelectCacheSize();
                break;
            case R.id.tv_select2:
                tvSelect2.setSelected(!tvSelect2.isSelected());
                getSelectCacheSize();
                break;
        }
    }

    public static class WeakHandler extends Handler {
        public WeakReference<TikTokCleanActivity> activityRef;

        public WeakHandler(TikTokCleanActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A collected activity makes every message a no-op.
            if (activityRef != null && activityRef.get() != null) {
              activityRef.get().onHandlerMessage(msg);
            }
        }
    }

    public void deleteResult() {

        Intent intent = new Intent(TikTokCleanActivity.this, WechatCleanResultActivity.class);
        // Sent as a long extra named "data", with the title string, and finish keeps Back from
        // returning to this screen.
        intent.putExtra("data", selectSize);
        intent.putExtra("title", getString(R.string.tool_tik_tok_clear));
        startActivity(intent);
        finish();
    }

    public void getScanGarbageResult() {
        // Lets only the first of any repeated calls through.
        if (!isFirst) {
            return;
        }
        isFirst = false;
        this.scanGarbageOver = true;
        this.updateScanResult();

    }

    public void onHandlerMessage(Message message) {

        // Only what == 2 does anything, and it restarts the delayed scan, which isFirst then
        // ignores once a scan has run.
        if (message.what == 2) {

            startScanDelayed();
        }
    }


    //设置扫描状态
    public void setScanStatus(boolean enable) {
        // The views are null after unbind, so this returns early instead of touching them. The
        // false branch needs roundAnim1 and roundAnim3 created by an earlier true call.
        if (this.ivHua1 == null) {
            return;
        }
        this.ivHua1.setImageResource(enable ? R.mipmap.icon_pro : R.mipmap.icon_round);
        // Both icons show icon_pro while scanning and icon_round otherwise.
        this.ivHua3.setImageResource(!enable ? R.mipmap.icon_round : R.mipmap.icon_pro);


        if (enable) {
            try {
                this.roundAnim1 = mPresenter.startRoundAnim(this.ivHua1);
                this.roundAnim3 = mPresenter.startRoundAnim(this.ivHua3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.roundAnim1.cancel();
            this.roundAnim3.cancel();
            // Rotates the icons back to 0 within 10 ms, so they rest upright after their animators
            // are cancelled.
            this.ivHua1.animate().rotation(0.0f).setDuration(10L).start();
            this.ivHua3.animate().rotation(0.0f).setDuration(10L).start();
        }
    }

    @SuppressLint("SetTextI18n")
    public void updateScanResult() {
        // Ignored until getScanGarbageResult has set scanGarbageOver.
        if (!this.scanGarbageOver) {
            return;
        }
        this.setScanStatus(false);

        String strTotalSize;

        if (lineSming != null) {

            lineSming.setVisibility(View.VISIBLE);
        }

        if (llScannerResult != null) {

            llScannerResult.setVisibility(View.GONE);
        }


        // A missing folder counts as size 0, which later turns the button into "完成".
        if (FileUtils.isFileExists(Environment.getExternalStorageDirectory() + "/Android/data/com.ss.android.ugc.aweme/cache")) {
            LogUtils.d("isFileExists-111---");

            longTotalSize = FileUtils.getDirSize(Environment.getExternalStorageDirectory() + "/Android/data/com.ss.android.ugc.aweme/cache");


        } else {
            LogUtils.d("isFileExists-222---");
            longTotalSize = 0;

        }

        strTotalSize = CleanUtils.formatSizeWithDecimal(longTotalSize);
        LogUtils.d("strTotalSize-00---" + strTotalSize);
        LogUtils.d("strTotalSize--222--" + longTotalSize);
        strGb = "MB";
        sizeMb = 0;
        // Splits the formatted text into number and unit by dropping a two-letter suffix. For
        // example "12.5MB" becomes 12.5 and "MB". When there is no MB, GB or KB suffix, the else
        // branch drops one letter, so "512B" becomes 512 and "B".
        String sizeValueString = strTotalSize.substring(0, strTotalSize.length() - 2);
        if (strTotalSize.endsWith("MB")) {
            sizeMb = SizeFormatter.parseSizeMb(sizeValueString);
            strGb = "MB";
        } else if (strTotalSize.endsWith("GB")) {
            sizeMb = SizeFormatter.parseSizeMb(sizeValueString);
            strGb = "GB";
        } else if (strTotalSize.endsWith("KB")) {
            sizeMb = SizeFormatter.parseSizeMb(sizeValueString);
            strGb = "KB";
        } else {
            sizeValueString = strTotalSize.substring(0, strTotalSize.length() - 1);
            sizeMb = SizeFormatter.parseSizeMb(sizeValueString);
            strGb = "B";
        }
        tvGb.setText(strGb);


        tvSelectSize.setText(new StringBuilder("已经选择：").append(SizeFormatter.formatSizeValue(sizeMb)).append(strGb));

        // Sets selectSize from the current checks and refreshes the delete button.
        getSelectCacheSize();

        // These per-option labels always show the fixed 70/30 split, whether or not the option is
        // checked.
        tvGarbageSize1.setText(new StringBuilder().append(mSelected).append(SizeFormatter.formatSizeValue(sizeMb * 0.7)).append(strGb));
        tvGarbageSize2.setText(new StringBuilder().append(mSelected).append(SizeFormatter.formatSizeValue(sizeMb * 0.3)).append(strGb));

        // Counts tvGabsize up from 0 to sizeMb over 500 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, sizeMb);
        animator.setDuration(500L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new TextValueUpdater(tvGabsize, 1));
        animator.start();


        // The listener is added right after start but before any frame runs, so it still gets the
        // end callback.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the count ends, the SVGA animation stops and the scanning panel is swapped
                // for the results panel.
                svgaImageView.stopAnimation(svgaImageView.clearsAfterStop);
                lineSming.setVisibility(View.GONE);

                llScannerResult.setVisibility(View.VISIBLE);
            }
        });


    }

}
