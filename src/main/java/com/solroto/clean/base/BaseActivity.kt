/*
 * Base activity that inflates the layout named by getLayoutId, binds it with data binding and
 * exposes the result to subclasses as binding. onCreate first applies the API 26
 * translucent-orientation workaround, then forces the dark status bar theme through the property
 * setter, and finally inflates and binds the layout. The public setContentView overloads and
 * setImmersive are overridden with empty bodies, so content is attached only by the private
 * no-argument setContentView, which calls the superclass directly. The companion reads the status
 * bar height from StatusBarUtils for other screens.
 */
package com.solroto.clean.base

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import apputil.AppUtils
import app.clean.StatusBarUtils

abstract class BaseActivity<Binding: ViewDataBinding> : AppCompatActivity(){

    /**
     * Assigned only inside the private setContentView during onCreate, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
        private set

    var isOpenImmersive = true

    /**
     * Every assignment, even of an unchanged value, is forwarded to StatusBarUtils.setDarkTheme.
     */
    var statusBarDarkTheme = true
        set(value) {
            field = value
            if (field) {
                StatusBarUtils.setDarkTheme(this, true)
            } else {
                StatusBarUtils.setDarkTheme(this, false)
            }
        }

    private fun setContentView() {
        // Inflated with no parent, so the root view carries no parent-derived layout params.
        val view = layoutInflater.inflate(getLayoutId(), null, false)
        super.setContentView(view)
        // bind returns null for a layout without data-binding markup, and the !! then throws.
        binding = DataBindingUtil.bind(view)!!

    }

    companion object {

        @JvmStatic
        val statusBarHeight: Int
            get() = StatusBarUtils.getStatusBarHeight(AppUtils.getContext())
    }

    /** 修复在8.0设备上透明Activity设置方向报错的bug */
    fun fixOrientation( orientation: Int): Boolean {
        var result = false
        try {
            // Writes the requested orientation straight into Activity's private mActivityInfo by
            // reflection; any failure is printed and reported as false.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field.get(this)
            (o as ActivityInfo).screenOrientation = orientation
            field.isAccessible = false
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /** 判断当前Activity在API为26时是否为透明 */
    fun isTranslucentOrFloating(): Boolean {
        var result = false
        try {
            // Reads the internal Window styleable array and asks
            // ActivityInfo.isTranslucentOrFloating about this theme; any reflection failure yields
            // false.
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableClass.getField("Window")
            val styleableRes = windowField.get(null) as IntArray
            val a = obtainStyledAttributes(styleableRes)
            try {
                val mIsTranslucentOrFloating = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
                mIsTranslucentOrFloating.isAccessible = true
                result = mIsTranslucentOrFloating.invoke(null, a) as Boolean
                mIsTranslucentOrFloating.isAccessible = false
            } finally {
                // Recycled in finally so the TypedArray is released even when the invoke throws.
                a.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }


    @LayoutRes
    abstract fun getLayoutId(): Int

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies only on API 26 exactly, and only to translucent or floating themes.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        }
        // Assigning goes through the setter, so the dark theme is reapplied on every create.
        statusBarDarkTheme = true

        // Runs after super.onCreate; this is the only path that attaches content, since the public
        // overloads below are empty.
        setContentView()
    }

    @CallSuper
    override fun setContentView(layoutResID: Int) {
    }

    @CallSuper
    override fun setContentView(view: View) {
    }

    @CallSuper
    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
    }

    fun startActivity(clazz: Class<*>){
        startActivity(Intent(this, clazz))
    }

    override fun setImmersive(b: Boolean) {
    }
}
