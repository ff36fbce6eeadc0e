/*
 * Touch handler that drags the view along X within the given bounds and, on release, snaps it to
 * an end or back to rest; a touch that never turns into a drag becomes a click. The drag state
 * lives in locals captured by the listener, one set per call.
 */
package swipe

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Lets the view be dragged sideways, at most [negativeDiff] px to the left and [positiveDiff] px
 * to the right; let go, it settles at the nearer end or back at 0.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.bindUpEvent(negativeDiff: Float, positiveDiff: Float) {
    val slop = ViewConfiguration.get(context).scaledTouchSlop
    var downX = 0f
    var startTranslation = 0f
    var dragging = false
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                startTranslation = v.translationX
                dragging = false
                true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                // Past the touch slop, dragging latches, so moving back within the slop keeps the
                // view following the finger.
                if (dragging || Math.abs(dx) > slop) {
                    dragging = true
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                    // E.g. negativeDiff 200, start 0 and dx -300 give -200.
                    v.translationX = (startTranslation + dx).coerceIn(-negativeDiff, positiveDiff)
                }
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val x = v.translationX
                v.translationX = when {
                    // The halfway mark picks the end: with negativeDiff 200, x -120 snaps to -200
                    // and x -80 goes back to 0.
                    negativeDiff > 0 && x < -negativeDiff / 2 -> -negativeDiff
                    positiveDiff > 0 && x > positiveDiff / 2 -> positiveDiff
                    else -> 0f
                }
                if (!dragging && event.actionMasked == MotionEvent.ACTION_UP) {
                    v.performClick()
                }
                true
            }
            else -> false
        }
    }
}
