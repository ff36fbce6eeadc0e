/*
 * Shows a compass heading. onCreate registers one listener for the orientation sensor at game
 * rate, and the listener passes the first value of each event to the ccv view in the binding.
 * onDestroy unregisters that same listener. The toolbar gets a white back button, and the system
 * bars are made transparent over the layout.
 */
package com.ixnovik.toolbox.compass

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingActivity
import com.ixnovik.toolbox.databinding.ToolboxActivityCompassBinding
import extensions.onClick
import style.ActivityStyle
import toolbar.springToolbar

class CompassActivity : BindingActivity<ToolboxActivityCompassBinding>() {

    /**
     * The manager and listener are kept in fields so that onDestroy can unregister the exact
     * instance that onCreate registered.
     */
    private var mSensorManager: SensorManager? = null
    private var mSensorEventListener: SensorEventListener? = null

    override fun attachStyle(): ActivityStyle {
        return ActivityStyle.Immersive
    }

    override fun createToolbar(): View {
        return springToolbar {
            back.visibility = View.VISIBLE
            back.onClick(BackClickListener(this@CompassActivity))
            back.setColorFilter(Color.WHITE)
        }
    }

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(false, .2f)
            // both bar params are written directly
            val barParams = immersionBar.barParams
            // A colour int of 0 is fully transparent ARGB, so the compass background shows through
            // both bars.
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
            // With this false, the content is not inset for the bars and runs underneath them.
            immersionBar.fitsSystemWindows(false)
            immersionBar.init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mSensorEventListener = object : SensorEventListener {
            // 方向改变时会调用
            override fun onSensorChanged(event: SensorEvent) {
                // For the orientation sensor, values[0] is the azimuth in degrees from magnetic
                // north, so 90 means facing east.
                val azimuth = event.values[0] // 存放着方向值
                // Each sensor event calls setVal on the main thread, so the view is updated at the
                // game sampling rate.
                binding.ccv.setVal(azimuth)
            }

            // Accuracy changes are ignored, and readings are shown whatever their accuracy.
            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        }

        // 快速的显示方向
        mSensorManager!!.registerListener(
            mSensorEventListener,
            mSensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_GAME
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // mSensorManager is assigned in onCreate, so the !! holds here. Unregistering stops
        // callbacks into a binding that is being torn down.
        mSensorManager!!.unregisterListener(mSensorEventListener)
    }
}
