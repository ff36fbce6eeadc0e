/*
 * Measures ambient sound level and hands each finished measurement to a result screen. Tapping
 * start asks for RECORD_AUDIO, and the companion's onPermissionResult starts a SoundMeter only
 * when permission is granted. During a run, isRunning makes the same button stop the meter. The
 * meter reports through two callbacks: onSample refreshes the numbers and gauge, and onFinish
 * resets the UI to idle. onFinish also builds a SoundHistoryData with the cached address and
 * recording path and opens SoundResultActivity. A location request made when the view is created
 * fills that address.
 */
package com.ixnovik.toolbox.sound

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import format.formatDuration
import app.device.LocationUtils
import app.device.SoundMeter
import app.dispatch.ResultCallback
import app.fragment.FragmentUtils
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingFragment
import com.tranquility.apparatus.R
import com.ixnovik.toolbox.databinding.ToolboxFragmentSoundMainBinding
import extensions.onClick
import kotlinx.coroutines.launch
import com.ixnovik.toolbox.sound.repo.SoundHistoryData
import permission.PermissionRequester
import java.io.File
import java.util.UUID

class SoundHomeFragment : BindingFragment<ToolboxFragmentSoundMainBinding>() {
    /**
     * The address stays empty until the location request returns, so a measurement that finishes
     * earlier is saved with an empty address.
     */
    var address: String = ""
    private var soundMeter: SoundMeter? = null
    /**
     * This flag decides whether the start button stops the meter or asks for permission again.
     */
    private var isRunning = false

    /**
     * The lint warning is suppressed because the handle returned by subscribe is dropped.
     */
    @SuppressLint("CheckResult")
    private fun checkPermission() {
        PermissionRequester(this)
            .request(Manifest.permission.RECORD_AUDIO)
            .subscribe(ResultCallback(this, 0), { throwable ->
                throwable.printStackTrace()
            })
    }

    private fun startSoundMeter() {
        // The flag is set before the coroutine runs, so a quick second tap goes to stopSoundMeter
        // instead of creating a second meter.
        isRunning = true
        soundMeter = SoundMeter()
        lifecycleScope.launch {
            // A timestamp plus a random UUID gives each recording its own file name in the app
            // cache directory.
            val path =
                File(
                    requireContext().cacheDir,
                    "sound_${System.currentTimeMillis()}_${UUID.randomUUID()}.amr"
                ).absolutePath
            // If soundMeter was cleared before this coroutine ran, nothing starts and no file is
            // recorded.
            soundMeter?.let {
                val onFinish = { curLevel: Int, minValue: Int, avgValue: Int, maxValue: Int, totalTimeMills: Long ->
                    Log.d("DBG->", "Thread name: ${Thread.currentThread().name}")
                    // The meter is stopped and released: a later tap starts a new one, and
                    // onDestroyView has nothing left to stop.
                    isRunning = false
                    soundMeter = null
                    updateData(curLevel, minValue, avgValue, maxValue, totalTimeMills)
                    binding.tvTestInfo.text = "开始测量"
                    binding.tvTestInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.__toolbox_test_ready,
                        0,
                        0,
                        0
                    )
                    binding.tvStatus.text = "分贝标准"
                    val sh = SoundHistoryData(
                        id = 0,
                        time = System.currentTimeMillis(),
                        address = address,
                        duration = totalTimeMills,
                        lowValue = minValue,
                        avgValue = avgValue,
                        highValue = maxValue,
                        path = path
                    )
                    val intent = Intent(
                        FragmentUtils.getActivity(this@SoundHomeFragment),
                        SoundResultActivity::class.java
                    )
                    intent.putExtras(bundleOf("historyData" to sh))
                    FragmentUtils.startActivity(this@SoundHomeFragment, intent, null)
                }
                // A sample only refreshes the display; records and navigation happen solely in
                // onFinish.
                val onSample = { curLevel: Int, minValue: Int, avgValue: Int, maxValue: Int, totalTimeMills: Long ->
                    updateData(curLevel, minValue, avgValue, maxValue, totalTimeMills)
                }
                try {
                    // The path passed to start is the same one stored in the history record, so
                    // the result screen can replay the file.
                    it.start(onSample, onFinish, path)
                } catch (e: Exception) {
                    // The recorder could not be prepared or started (e.g. microphone busy):
                    // release it and go back to idle.
                    it.recorder.release()
                    isRunning = false
                    soundMeter = null
                }
            }
        }
    }

    private fun stopSoundMeter() {
        // The flag is cleared at once so the button stops behaving as stop. The meter reference
        // itself is cleared in onFinish.
        isRunning = false
        lifecycleScope.launch {
            soundMeter?.stop()
        }
    }

    fun updateData(
        curLevel: Int,
        minValue: Int,
        avgValue: Int,
        maxValue: Int,
        totalTimeMills: Long
    ) {
        // Callbacks can arrive after onDestroyView, when the view and its binding are no longer
        // valid, so updates are dropped then.
        if (null == view) {
            return
        }
        binding.lowValue.text = minValue.toString()
        binding.avgValue.text = avgValue.toString()
        binding.highValue.text = maxValue.toString()
        binding.tvTestInfo.text = formatDuration(totalTimeMills)
        binding.tvTestInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.mipmap.__toolbox_test_pause,
            0,
            0,
            0
        )
        // The range bounds overlap, and when takes the first match. So 20 shows the first label,
        // 40 the second, 70 the fourth and 90 the fifth; only 91 and above reach the last.
        binding.tvStatus.text = when (curLevel) {
            in Int.MIN_VALUE..20 -> "安静，几乎感觉不到"
            in 20..40 -> "安静，轻声说话"
            in 40..60 -> "正常，室内谈话"
            in 60..70 -> "吵闹，手机铃声"
            in 70..90 -> "噪音，闹钟声音"
            else -> "听力受损，暂时失聪"
        }
        // The gauge follows curLevel, not the average, with a 500 ms animation.
        binding.soundMeter.setDBSmooth(curLevel.toFloat(), 500)
    }

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(false, .2f)
            // both bar params are written directly
            val barParams = immersionBar.barParams
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
            immersionBar.fitsSystemWindows(false)
            immersionBar.init()
        }
    }

    /**
     * Any running meter is stopped together with the view, so samples do not keep arriving for a
     * screen that is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleScope.launch {
            soundMeter?.stop()
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The location request runs whether or not permission is granted; a blank or null result
        // shows a placeholder title. It runs in the view's scope, so it ends with the view.
        PermissionRequester(this)
            .request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe({
                // The location lookup runs in the view's scope, so its result is never written
                // into a destroyed binding.
                viewLifecycleOwner.lifecycleScope.launch {
                    val requestLocation = LocationUtils.requestLocation(requireContext())
                    address = requestLocation
                    binding.tvTitle.text = if (requestLocation.isNullOrBlank()) "暂无位置信息" else requestLocation
                }
            }, { throwable ->
                throwable.printStackTrace()
            })

        // Tapping the status text opens a dialog built from SoundLevelDialogFragment.
        binding.tvStatus.onClick {
            val f = SoundLevelDialogFragment()
            f.show(FragmentUtils.findFragmentManager(this))
        }

        binding.btnStart.onClick {
            if (isRunning) {
                stopSoundMeter()
            } else {
                checkPermission()
            }
        }
    }

    companion object {
        /**
         * A refused permission does nothing, and the fragment stays idle until the next tap.
         */
        @JvmStatic
        fun onPermissionResult(fragment: SoundHomeFragment, granted: Boolean) {
            if (granted) {
                fragment.startSoundMeter()
            }
        }
    }
}
