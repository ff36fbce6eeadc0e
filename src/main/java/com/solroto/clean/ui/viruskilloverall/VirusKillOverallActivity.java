/*
 * Runs a full-storage virus scan screen once the app holds storage read and write permission. When
 * permission is granted, a tick counter moves the progress text from 0% to 100% and changes the
 * background at fixed ticks, a second ticker cycles through the top-level external storage
 * entries, and a Lottie animation plays. At tick 100 it saves the scan time and a count from
 * SizeFormatter.mathRandom to preferences, opens the finish screen and closes. On denial a dialog
 * offers app settings, and onResume asks for permission again after the user returns from
 * settings.
 */
package com.solroto.clean.ui.viruskilloverall;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.clean.SizeFormatter;
import app.dispatch.MultiStepCallback;
import app.dispatch.ResultCallback;
import app.clean.StatusBarUtils;

import io.reactivex.internal.functions.Functions;

import com.solroto.clean.base.BaseActivity;
import com.solroto.clean.databinding.ActivityVirusKillOverallBinding;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.widget.PageTitleView;
import com.tranquility.apparatus.R;

import apputil.AppUtils;

import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.operators.observable.ObservableTakeWhile;

import permission.PermissionRequester;

public final class VirusKillOverallActivity extends BaseActivity<ActivityVirusKillOverallBinding> {

    /**
     * Created in initData, so it must exist before checkStoragePermission first runs.
     */
    private PermissionRequester rxPermissions;
    /**
     * Holds every ticker and permission subscription so onDestroy can stop them all before the
     * binding goes away.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set only when the settings screen was actually launched, so onResume re-requests permission
     * once on return and not on every resume, including the first.
     */
    private boolean isGotoSetting;

    /**
     * Opaque ARGB start colour of the first background animation; vBackGround is its end and the
     * start of the second, and nBackGround ends the second.
     */
    private final int pBackGround = 0xFFFF6D58;
    private final int vBackGround = 0xFFFFAD00;
    private final int nBackGround = 0xFF02D086;


    @Override
    public int getLayoutId() {
        return R.layout.activity_virus_kill_overall;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.init(this);
        setStatusBarDarkTheme(false);
        String string = getString(R.string.tool_kill_virus_overall);
        getBinding().pageTitleView.setTitleText(string);

        initData();
    }

    /**
     * Must run after the binding is ready, since a granted result goes straight to the binding's
     * views.
     */
    public final void initData() {
        rxPermissions = new PermissionRequester(this);
        // 检查  访问存储空间的权限
        checkStoragePermission();
    }

    @Override
    public void onDestroy() {
        // 停止动画
        getBinding().lottieVirusKillOverall.cancelAnimation();

        // Disposing stops the tickers, so no callback can reach the views or start the finish
        // screen after this point.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        getBinding().lottieVirusKillOverall.pauseAnimation();

    }

    @Override
    public void onResume() {
        super.onResume();

        //开启
        getBinding().lottieVirusKillOverall.resumeAnimation();

        // Reset after the request so that later resumes, for example after the screen is turned
        // off, do not ask again.
        if (isGotoSetting) {
            //重新申请权限
            checkStoragePermission();
            isGotoSetting = false;
        }
    }


    /**
     * 申请
     */
    private void checkStoragePermission() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        // The result is observed on the main thread because the granted path touches views; each
        // call adds one more disposable to the composite.
        Disposable d = rxPermissions.request(permissions)
                .observeOn(AndroidSchedulers.mainThread()) //切换到主线程
                .subscribe(new ResultCallback(this, 9), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        compositeDisposable.add(d);
    }

    /**
     * A granted result starts three independent things at once: the progress ticker, the file-name
     * ticker and the animation. They are not linked, so only the progress ticker ends the screen.
     */
    public static void onPermissionResult(VirusKillOverallActivity activity, Boolean granted) {
        if (granted) {
            //通过
            activity.updateProgress();
            //开始扫描文件
            activity.scanFiles();
            activity.virusKillOverallStart();
        } else {
            //未通过
            activity.showPermissionDialog();
        }
    }


    /**
     * Ignores the tick value and passes only while the shared counter is below 100.
     */
    public static boolean testTick(Ref.IntRef count, Long aLong) {
        return count.element < 100;
    }

    // 更新进度条
    private void updateProgress() {
        // Shared with the MultiStepCallback given to takeWhile and updated with each tick value on
        // the main thread.
        final Ref.IntRef count = new Ref.IntRef();
        // The interval emits 0, 1, 2… every 150 ms, and the delay shifts every tick by one second,
        // so tick n lands at about 1000 + (n + 1) × 150 ms and tick 100 at about 16.15 s.
        Observable<Long> ticks = Observable.interval(150, TimeUnit.MILLISECONDS)
                .delay(1000L, TimeUnit.MILLISECONDS, Schedulers.computation(), false);
        Disposable progressDisposable =
                new ObservableTakeWhile<Long>(ticks, new MultiStepCallback(count, 0))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            count.element = (int) aLong.longValue();
                            // Ticks 15, 30 and 60 step the background through its three stages;
                            // tick 100 ends the scan and finishes the activity.
                            switch ((int) aLong.longValue()) {
                                case 0:
                                    break;
                                case 15:
                                    transitionBackgroundVirus();
                                    break;
                                case 30:
                                    transitionBackgroundNet();
                                    break;
                                case 60:
                                    transitionBackgroundFinal();
                                    break;
                                case 100:
                                    //结束扫描
                                    virusKillOverallEnd();
                                    break;
                                default:
                            }
                            // Keeps the text within 0%–100% if a later tick still arrives.
                            if (aLong < 101) {
                                getBinding().tvProgress.setText(aLong + "%");
                            }
                        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        compositeDisposable.add(progressDisposable);
    }


    // scan external storage files
    private void scanFiles() {
        // count holds the last tick value for the takeWhile test, and index picks which entry is
        // shown.
        final Ref.LongRef count = new Ref.LongRef();
        final Ref.LongRef index = new Ref.LongRef();
        final Ref.ObjectRef<File[]> files = new Ref.ObjectRef<>();
        // Only the top level of external storage is listed; null is returned when it cannot be
        // listed, for example without permission.
        files.element = Environment.getExternalStorageDirectory().listFiles();

        Observable<Long> ticks = Observable.interval(50, TimeUnit.MILLISECONDS)
                .delay(1000L, TimeUnit.MILLISECONDS, Schedulers.computation(), false);

        // The test reads count before onNext stores the new tick, so ticks run up to about 300,
        // roughly 16 s at 50 ms plus the one-second delay.
        Disposable d = new ObservableTakeWhile<>(ticks, aLong -> count.element < 300)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            count.element = aLong;

            // nothing to show when the directory could not be listed
            if (files.element == null || files.element.length == 0) {
                return;
            }
            // Advances before showing, so the first entry shown is index 1. With 3 entries the
            // order is 1, 2, 0, 1…, and with one entry index stays 0.
            if (index.element < files.element.length - 1) {
                index.element = index.element + 1;
            } else {
                index.element = 0;
            }
            getBinding().tvScanningProgressFile.setText(getString(R.string.scanning_file, files.element[(int) index.element].getAbsolutePath()));
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        compositeDisposable.add(d);
    }


    private void showPermissionDialog() {
        final Ref.ObjectRef<AlertDialog> dlg = new Ref.ObjectRef<>();

        dlg.element = new AlertDialog.Builder(this).create();
        // Checked after creating but before showing, so no dialog is shown on an activity that is
        // closing.
        if (isFinishing()) {
            return;
        }
        // The dialog is shown first so its window exists; the custom layout and transparent
        // background then replace the default dialog look.
        dlg.element.show();
        final Window window = dlg.element.getWindow();
        if (null != window) {
            window.setContentView(R.layout.alite_redp_send_dialog);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final TextView ok = window.findViewById(R.id.btnOk);
            final TextView cancle = window.findViewById(R.id.btnCancle);

            final TextView tipTxt = window.findViewById(R.id.tipTxt);
            final TextView content = window.findViewById(R.id.content);

            // Labels read "Exit", "Go to settings" and "Notice!", and the message says full-disk
            // scanning needs file read and write permission.
            cancle.setText("退出");
            ok.setText("去设置");
            tipTxt.setText("提示!");
            content.setText("全盘杀毒无法使用，请先开启文件读写权限。");

            // Dismissing before leaving keeps the dialog from remaining attached when the activity
            // is later finished.
            ok.setOnClickListener(v -> {
                dlg.element.dismiss();
                goSetting();
            });
            cancle.setOnClickListener(v -> {
                dlg.element.dismiss();
                finish();
            });
        }

    }


    private void goSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The flag is set only when a settings screen resolves; otherwise nothing starts and the
        // flag stays false.
        if (intent.resolveActivity(getPackageManager()) != null) {
            setIsGotoSetting(true);
            startActivity(intent);
        }
    }

    private void virusKillOverallEnd() {
        //保存扫描时间
        AppUtils.getContext().getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).edit().putLong("kill_virus_overall_time", System.currentTimeMillis()).apply();

        //write random number
        String s = SizeFormatter.mathRandom(10000, 50000);
        // Parses the returned string as an int and throws NumberFormatException if it is not a
        // plain integer.
        int s1 = Integer.parseInt(s);

        AppUtils.getContext().getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).edit().putInt("all_virus_kill_num", s1).apply();

        // Started before finish so the finish screen replaces this one.
        NewCleanSecurityFinishPlusActivity.Companion.start(this, 107, true);

        finish();
    }


    private void transitionBackgroundVirus() {
        //动画
        ValueAnimator animator = ObjectAnimator.ofInt(getBinding().rootView, "backgroundColor", pBackGround, vBackGround);
        // ArgbEvaluator blends each colour channel separately; plain int interpolation would
        // produce unrelated colours between the two values.
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(1000);
        animator.start();
    }

    private void transitionBackgroundNet() {
        ValueAnimator animator = ObjectAnimator.ofInt(getBinding().rootView, "backgroundColor", vBackGround, nBackGround);
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(1000);
        animator.start();
    }

    private void transitionBackgroundFinal() {
        // Replaces the animated colour with a gradient drawable at once, with no transition.
        getBinding().rootView.setBackground(getDrawable(R.drawable.bg_gradient_soft_check));
    }


    private void setIsGotoSetting(boolean isGotoSetting) {
        this.isGotoSetting = isGotoSetting;
    }


    /**
     * Loads the animation and its image folder from assets; onPause and onResume later pause and
     * resume it.
     */
    private void virusKillOverallStart() {
        getBinding().lottieVirusKillOverall.setAnimation("anim/data_virus_kill_overall.json");
        getBinding().lottieVirusKillOverall.setImageAssetsFolder("anim/images_virus_kill_overall");
        getBinding().lottieVirusKillOverall.playAnimation();
    }


}
