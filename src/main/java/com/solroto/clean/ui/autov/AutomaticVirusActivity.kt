/*
 * Screen that lists scheduled automatic virus-scan times, lets the user add times from a
 * bottom-sheet picker and toggle each one, and persists the list through PrefsHelper. initLayout
 * loads the saved JSON list, or a single disabled 19:30 entry, into the adapter. initViews wires
 * the header, toolbar, picker and bottom button, and initData starts a one-second interval. Each
 * tick relabels the button according to overlay permission, closes the permission dialog once
 * permission exists, and rebinds rows while the list is idle.
 */
package com.solroto.clean.ui.autov

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apputil.AppUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import listener.SwitchListener
import permission.OverlayPermissionUtils
import app.clean.PrefsHelper
import app.clean.StatusBarUtils
import app.clean.ToastUtils
import app.clean.VirusBeanListType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.solroto.clean.mvp.BaseActivity
import com.solroto.clean.ui.autov.adapter.AutoVirusAdapter
import com.solroto.clean.ui.autov.model.AutoVirusBean
import com.tranquility.apparatus.R
import java.util.concurrent.TimeUnit

class AutomaticVirusActivity: BaseActivity() {
    /**
     * The one list backing the adapter and the saved data; each change is followed by an adapter
     * notify and a save.
     */
    private var items: ArrayList<AutoVirusBean> = ArrayList()
    /**
     * Holds the tick subscription until onDestroy disposes it.
     */
    private var compositeDisposable = CompositeDisposable()
    private var mAdapter: AutoVirusAdapter? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Kept so a later tick can cancel it once permission is granted; replaced on each button click
     * made without permission.
     */
    private var permissionDialog: AlertDialog? = null

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initViews() {
        hideStatusBar()
        setHeaderTitle()
        setToolBarMargin()
        setOnBottomButtonClick()
        setTimePickerDialog()
        onBackClickListener()
    }
    private fun onBackClickListener(){
        findViewById<ImageView>(R.id.img_back).setOnClickListener {
            onBackPressed()
        }
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_automatic_virus)
        // Records the current time under save_auto_kill_virus_time every time the layout is built.
        AppUtils.getContext().getSharedPreferences("key_caches_files", MODE_PRIVATE).edit()
                .putLong("save_auto_kill_virus_time", System.currentTimeMillis()).apply()
        val caches = AppUtils.getContext().getSharedPreferences("key_virus_time", MODE_PRIVATE)
        var timerTaskLists: List<AutoVirusBean>? = null
        // The saved list is a JSON string parsed by Gson with the type from VirusBeanListType.
        val json = caches.getString("virus_time_list", null)
        if (json != null) {
            val gson = Gson()
            timerTaskLists = gson.fromJson(json, VirusBeanListType().type)
        }
        // A missing or empty saved list falls back to one 19:30 entry switched off.
        if (timerTaskLists != null && timerTaskLists.size > 0) {
            items.addAll(timerTaskLists)
        } else {
            val item = AutoVirusBean(19, 30, false)
            items.add(item)
        }

        // The switch callback updates the same item object and saves the whole list, so stored
        // flags follow the UI.
        mAdapter = AutoVirusAdapter(items, this, object : SwitchListener {
            override fun onSwitchChanged(position: Int, isChecked: Boolean) {
                items[position].switch = isChecked
                PrefsHelper.saveVirusList(items)
            }
        })
        findViewById<RecyclerView>(R.id.recycle_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycle_view).addItemDecoration(SpacesItemDecoration())
        findViewById<RecyclerView>(R.id.recycle_view).adapter = mAdapter
    }

    override fun initData() {
        startCountTimer()
    }

    /**
     * First emission comes after 1000 ms; results are observed on the main thread, so tick touches
     * views there.
     */
    private fun startCountTimer(){
        // 每秒刷新按钮状态和列表项
        val disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { tick -> onTick(this, tick) }
        compositeDisposable.add(disposable)
    }

    /** One tick of the per-second refresh; app.dispatch.TaskCallback (kind 5) hands ticks on here too. */
    private fun tick() {
        changeBottomButtonState()
        var position = 0
        for (item in items) {
            // Rows are rebound only while the list is not scrolling, with the item passed as the
            // change payload.
            if (findViewById<RecyclerView>(R.id.recycle_view).scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                mAdapter?.notifyItemChanged(position, item)
            }
            position++
        }
    }

    private fun changeBottomButtonState() {
        //设置底部按钮文字
        setBottomButtonText()
        if (OverlayPermissionUtils.hasPermission(this)) {
            //有权限的情况下,关闭权限申请dialog
            permissionDialog?.cancel()
        }
    }

    override fun onDestroy() {
        // Ends the interval so no tick reaches a destroyed activity.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }

        super.onDestroy()
    }

    private fun hideStatusBar() {
        StatusBarUtils.hide(this)
    }

    private fun setToolBarMargin() {
        val toolbar: View = findViewById(R.id.include_toolbar_start_content)
        val lp = toolbar.layoutParams as LinearLayout.LayoutParams
        // Uses the height from the other BaseActivity's companion to push the toolbar below the
        // status bar.
        lp.topMargin = com.solroto.clean.base.BaseActivity.statusBarHeight
    }

    private fun setHeaderTitle() {
        findViewById<TextView>(R.id.tv_title_name).text = "自动杀毒"
    }

    private fun setOnBottomButtonClick() {
        setBottomButtonText()
        findViewById<Button>(R.id.tv_bottom_button).setOnClickListener {
            if (OverlayPermissionUtils.hasPermission(this)) {
                showTimePickerDialog()
            } else {
                permissionDialog = showPermissionDialog()
            }
        }
    }

    private fun setTimePickerDialog() {
        // dialog 主题
        bottomSheetDialog = BottomSheetDialog(this,R.style.BottomSheetDialog)
        // Built once here and reused; the button and confirm only show or hide this same sheet.
        bottomSheetDialog!!.setContentView(R.layout.dialog_time_picker)
        val timePick: TimePicker? = bottomSheetDialog?.findViewById(R.id.tp_time_picker)
        val confirmTV: TextView? = bottomSheetDialog?.findViewById(R.id.tv_confirm)
        var hourContent = 19
        var minuteContent = 30
        // Starting values come from the picker's current time, read through the older accessors
        // below API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            hourContent = timePick!!.currentHour
            minuteContent = timePick!!.currentMinute
        } else {
            hourContent = timePick!!.hour
            minuteContent = timePick.minute
        }
        // Reads the captured variables at click time, so it gets the latest picker values:
        // changing the picker to 21:05 and confirming adds 21:05.
        confirmTV?.setOnClickListener {
            addTimerItem(hourContent, minuteContent)
        }
        timePick.setOnTimeChangedListener { _, hour, minute ->
            //返回选中的时间
            hourContent = hour
            minuteContent = minute
        }
    }

    private fun addTimerItem(hour: Int, minute: Int) {
        // The duplicate check runs before hiding, so on a repeat the sheet stays open and a toast
        // is shown.
        if (isRepeat(hour, minute)) {
            ToastUtils.show("已存在该时间", Toast.LENGTH_SHORT)
            return
        }else {
            bottomSheetDialog?.hide()
            // Caps the list at 20 entries: with 20 items, size 20 > 19 rejects the add after the
            // sheet is already hidden.
            if (items.size > 19) {
                ToastUtils.show("已经达到上限", Toast.LENGTH_SHORT)
                return
            } else {
                // New times start switched on and are appended, so the inserted index is size - 1.
                val item = AutoVirusBean(hour, minute, true)
                items.add(item)
                mAdapter?.notifyItemInserted(items.size - 1)
            }
            // Saved only after a successful append.
            PrefsHelper.saveVirusList(items)
        }
    }

    private fun isRepeat(hour: Int, minute: Int): Boolean {
        for (item in items) {
            if (item.hour == hour && item.minute == minute) {
                return true
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun setBottomButtonText() {
        // Rechecked on every tick, so the label switches to 添加时间 once permission is granted.
        if (OverlayPermissionUtils.hasPermission(this)) {
            findViewById<Button>(R.id.tv_bottom_button).text =
                    "添加时间"
        } else {
            findViewById<Button>(R.id.tv_bottom_button).text = "立即开启"
        }
    }

    private fun showTimePickerDialog() {
        bottomSheetDialog?.show()
    }

    private fun showPermissionDialog(): AlertDialog? {
        val dialog = AlertDialog.Builder(this).create()
        // A finishing activity gets an unshown dialog back.
        if (this.isFinishing) {
            return dialog
        }
        dialog.setCancelable(true)
        dialog.show()
        // Without a window, null is returned and stored as permissionDialog.
        val window = dialog.window ?: return null
        window.setContentView(R.layout.dialog_float_window)
        val attributes = window.attributes
                .apply { gravity = Gravity.CENTER }
        window.attributes = attributes
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.findViewById<TextView>(R.id.bt_open_now).setOnClickListener {
            // The settings intent is sent only on API 23 and later; on older versions the button
            // does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                // The package URI opens the overlay settings page for this app.
                intent.data = Uri.parse("package:" + packageName)
                try {
                    // Request code 272 is the one matched in onActivityResult.
                    startActivityForResult(intent, 272)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return dialog
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 272: 悬浮窗权限申请的返回
        if (requestCode == 272) {
            mHandler.postDelayed({
                OverlayPermissionUtils.hasPermission(this)
            }, 3000)
            changeBottomButtonState()
        }
    }

    /**
     * Static entry points: onTick forwards each interval tick to tick, and
     * onTimePickerConfirmClick adds the time held in the two IntRef elements.
     */
    companion object {
        @JvmStatic
        fun onTick(activity: AutomaticVirusActivity, tick: Long) = activity.tick()

        /** The time picker's confirm (app.listener.DispatchClickListener action 0). */
        @JvmStatic
        fun onTimePickerConfirmClick(activity: AutomaticVirusActivity, hour: kotlin.jvm.internal.Ref.IntRef, minute: kotlin.jvm.internal.Ref.IntRef, view: android.view.View?) =
            activity.addTimerItem(hour.element, minute.element)
    }
}
