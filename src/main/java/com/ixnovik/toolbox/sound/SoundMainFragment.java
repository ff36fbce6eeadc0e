/*
 * Measures ambient sound level through the microphone and hands a finished measurement to the
 * result screen. The start button toggles: when idle it requests RECORD_AUDIO, and
 * onPermissionResult starts the measurement only when the grant flag is true; while running it
 * calls stopSoundMeter. Recording state lives in SoundRecorder's static fields (mediaRecorder,
 * listener, handler, recording, paused, startTime), which startSoundMeter fills before posting
 * RecorderPoller.TASK. The installed RecorderListener passes onUpdate values to updateData, and on
 * onFinish it builds a SoundHistoryData and starts SoundResultActivity with it.
 */
package com.ixnovik.toolbox.sound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import format.TimeFormat;
import app.device.SoundMeter;
import app.dispatch.TaskCallback;
import app.fragment.FragmentUtils;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.binding.BindingFragment;
import com.ixnovik.toolbox.databinding.ToolboxFragmentSoundMainBinding;

import extensions.ViewClickBinder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.device.RecorderListener;
import app.device.RecorderPoller;
import app.device.SoundRecorder;
import io.reactivex.internal.functions.Functions;
import com.ixnovik.toolbox.sound.repo.SoundHistoryData;
import permission.PermissionRequester;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * 分贝检测
 */
public final class SoundMainFragment extends BindingFragment<ToolboxFragmentSoundMainBinding> {
    //录音控制类
    private SoundMeter soundMeter;
    /**
     * Copied into each finished SoundHistoryData as its location text, which the result screen
     * shows.
     */
    private String address = "";
    /**
     * True from the moment a start is attempted until stopSoundMeter runs; the start button uses
     * it to choose between stopping and requesting permission.
     */
    private boolean isRunning;

    /**
     * 检测录音权限
     */
    @SuppressLint("CheckResult")
    private void checkPermission() {
        // Errors from the permission request are only printed by handlePermissionError, and the
        // completion and subscription callbacks are RxJava no-ops.
        new PermissionRequester(this).request("android.permission.RECORD_AUDIO")
              .subscribe(new TaskCallback(this, 13),
                    SoundMainFragment::handlePermissionError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * 开始分贝地检测
     */
    private void startSoundMeter() {
        // Set before the recorder starts; if prepare or start fails the catch below resets it.
        isRunning = true;
        Context context = requireContext();
        // The time in milliseconds plus a random UUID gives each run its own file name, so a new
        // measurement does not reuse an earlier recording's file.
        String soundName = "sound_" + System.currentTimeMillis() + '_' + UUID.randomUUID() + ".amr";
        File cacheDir = context.getCacheDir();
        File soundFile = new File(cacheDir, soundName);

        String path = soundFile.getAbsolutePath();
        // The listener captures path, so onFinish stores the file this run wrote into the record.
        SoundRecorder.listener = new RecorderListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onUpdate(final int curLevel, final int minLevel, final int avgLevel,
                  final int maxLevel, final long duration) {
                updateData(curLevel, minLevel, avgLevel, maxLevel, duration);
            }

            @Override
            public void onFinish(final int curLevel, final int minLevel, final int avgLevel,
                  final int maxLevel, final long duration) {
                // The record's time is the moment the measurement finished, not
                // SoundRecorder.startTime.
                final long time = System.currentTimeMillis();
                final SoundHistoryData data = new SoundHistoryData(
                      0,
                      time,
                      address,
                      duration,
                      minLevel,
                      avgLevel,
                      maxLevel,
                      path
                );
                // The key must match the historyData argument that SoundResultActivity reads.
                Pair[] extras = {new Pair<>("historyData", data)};
                FragmentActivity activity = FragmentUtils.getActivity(SoundMainFragment.this);
                Intent intent = new Intent(activity, SoundResultActivity.class);
                intent.putExtras(BundleKt.bundleOf(extras));
                FragmentUtils.startActivity(SoundMainFragment.this, intent, null);
                // After the result screen is launched, the button returns to its ready label and
                // icon.
                getBinding().tvTestInfo.setText("开始测量");
                getBinding().tvTestInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                      com.tranquility.apparatus.R.mipmap.__toolbox_test_ready, 0, 0, 0);
            }
        };
        // MediaRecorder needs this order: audio source, then output format, then encoder and
        // output file, then prepare and start. Calling them out of order throws
        // IllegalStateException.
        SoundRecorder.mediaRecorder = new MediaRecorder();
        MediaRecorder mediaRecorder = SoundRecorder.mediaRecorder;
        Intrinsics.checkNotNull(mediaRecorder);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder = SoundRecorder.mediaRecorder;
        Intrinsics.checkNotNull(mediaRecorder);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mediaRecorder = SoundRecorder.mediaRecorder;
        Intrinsics.checkNotNull(mediaRecorder);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder = SoundRecorder.mediaRecorder;
        Intrinsics.checkNotNull(mediaRecorder);
        // 600000 ms caps a single recording at ten minutes.
        mediaRecorder.setMaxDuration(600000);
        mediaRecorder = SoundRecorder.mediaRecorder;
        Intrinsics.checkNotNull(mediaRecorder);
        mediaRecorder.setOutputFile(path);
        try {
            mediaRecorder = SoundRecorder.mediaRecorder;
            Intrinsics.checkNotNull(mediaRecorder);
            mediaRecorder.prepare();
            mediaRecorder = SoundRecorder.mediaRecorder;
            Intrinsics.checkNotNull(mediaRecorder);
            mediaRecorder.start();
            // startTime and recording are set only after start() returns, so they describe a
            // recorder that is actually running.
            SoundRecorder.startTime = System.currentTimeMillis();
            SoundRecorder.recording.set(true);
            // Poll the recorder's level every 500 ms
            SoundRecorder.handler.postDelayed(RecorderPoller.TASK, 500L);
            RecorderListener listener = SoundRecorder.listener;
            if (listener != null) {
                listener.onReady();
            }
            SoundRecorder.paused.set(false);
        } catch (IOException | IllegalStateException e) {
            // The recording could not be started: release the recorder and go back to idle
            stopSoundMeter();
        }
    }

    private void stopSoundMeter() {
        // Clearing the flag first makes the next button press start a new measurement.
        isRunning = false;
        SoundRecorder.INSTANCE.stop();
    }

    private void updateData(final int curLevel, final int minLevel, final int avgLevel,
          final int maxLevel, final long duration) {
        // With no view there is no binding to update, so late listener callbacks are dropped.
        if (getView() == null) {
            return;
        }
        getBinding().lowValue.setText(String.valueOf(minLevel));
        getBinding().avgValue.setText(String.valueOf(avgLevel));
        getBinding().highValue.setText(String.valueOf(maxLevel));
        getBinding().tvTestInfo.setText(TimeFormat.formatDuration(duration));
        getBinding().tvTestInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
              com.tranquility.apparatus.R.mipmap.__toolbox_test_pause, 0, 0, 0);
        // The ranges share their end points and the first match wins. For example, 20 gets the
        // first label, 40 gets the second, 65 falls in 60..70, and anything above 90 gets the last
        // label.
        getBinding().tvStatus.setText((Integer.MIN_VALUE <= curLevel && curLevel <= 20)
              ? "安静，几乎感觉不到"
              : ((20 <= curLevel && curLevel <= 40)
                    ? "安静，轻声说话"
                    : ((40 <= curLevel && curLevel <= 60)
                          ? "正常，室内谈话"
                          : ((60 <= curLevel && curLevel <= 70)
                                ? "吵闹，手机铃声"
                                : ((70 <= curLevel && curLevel <= 90)
                                      ? "噪音，闹钟声音"
                                      : "听力受损，暂时失聪")))));
        // The 500 ms smoothing matches the polling delay posted in startSoundMeter.
        getBinding().soundMeter.setDBSmooth(curLevel, 500L);
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(false, 0.2f);
            BarParams barParams = immersionBar.getBarParams();
            barParams.statusBarColor = 0;
            barParams.navigationBarColor = 0;
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SoundRecorder recorder = SoundRecorder.INSTANCE;
        // Only an active recording is stopped, so a recording does not outlive the view.
        if (SoundRecorder.recording.get()) {
            recorder.stop();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // 声音大小弹框
        ViewClickBinder.onClick(getBinding().tvStatus, new Function1() {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((TextView) o, "it");
                SoundLevelDialogFragment fragment = new SoundLevelDialogFragment();
                fragment.show(FragmentUtils.findFragmentManager(SoundMainFragment.this));
                return Unit.INSTANCE;
            }
        });

        // 开始测量按钮
        ViewClickBinder.onClick(getBinding().btnStart, new Function1() {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((FrameLayout) o, "it");
                if (isRunning) { // 如果检测中
                    stopSoundMeter();
                } else {
                    checkPermission();
                }
                return Unit.INSTANCE;
            }
        });
    }

    public static void handlePermissionError(final Throwable it) {
        it.printStackTrace();
    }

    /**
     * Static entry point for the permission result; a denial leaves the fragment idle, with
     * isRunning still false.
     */
    public static void onPermissionResult(final SoundMainFragment fragment, final Boolean granted) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // 有权限
        Intrinsics.checkNotNullExpressionValue(granted, "granted");
        if (granted.booleanValue()) {
            fragment.startSoundMeter();
        }
    }
}
