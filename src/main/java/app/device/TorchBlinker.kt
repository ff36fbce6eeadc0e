/*
 * Blinks the first camera's torch in a repeating pattern on the main looper. Each BlinkTask
 * advances blinkIndex, posts the next task after that entry's delay, and turns the torch on only
 * if its own delay was 300 ms. So the 1000 and 3000 ms waits end with the torch off.
 */
package app.device

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import android.os.Looper

object TorchBlinker {

    /**
     * Points into blinkDelays for the next task to post, and wraps to 0 after the tenth entry.
     */
    private var blinkIndex = 0

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun getHandler(): Handler {
        return mainHandler
    }

    private val blinkDelays: List<Long> =
        listOf(300, 300, 300, 1000, 1000, 1000, 300, 300, 300, 3000)

    fun scheduleBlink(context: Context) {
        val delay = TorchBlinker.blinkDelays[blinkIndex]
        TorchBlinker.getHandler().postDelayed(BlinkTask(context, delay), delay)
    }

    fun toggle(context: Context, needOn: Boolean) {
        if (needOn) {
            blinkIndex = 0
            setTorchMode(context, false)
            scheduleBlink(context = context)
        } else {
            // Removing everything queued on the shared handler drops the pending BlinkTask, which
            // ends the loop.
            getHandler().removeCallbacksAndMessages(null)
            setTorchMode(context, false)
        }
    }

    fun setTorchMode(context: Context, needOn: Boolean) {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // On API levels below 23 (M) this method does nothing, though cameraIdList is still read.
        val cameraId = cameraManager.cameraIdList[0]
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cameraManager.setTorchMode(cameraId, needOn)
        }
    }

    private class BlinkTask(
        private val context: Context,
        private val delay: Long
    ) : Runnable {
        override fun run() {
            if (++blinkIndex >= blinkDelays.size) {
                blinkIndex = 0
            }
            // The next task is queued before the torch changes, so the loop goes on even while the
            // mode is being set.
            scheduleBlink(context)
            val needOn = delay == 300L
            setTorchMode(context, needOn)
        }
    }
}
