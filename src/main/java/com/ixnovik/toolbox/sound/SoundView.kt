/*
 * Draws a round level meter: a dial bitmap, a red needle rotated in proportion to the level, a hub
 * and dot, and the level as a whole number over a dB label. setDB maps a level to the needle angle
 * and redraws, while setDBSmooth calls setDB from a main-thread coroutine to ramp toward a target.
 * One shared Paint is reconfigured before every draw step.
 */
package com.ixnovik.toolbox.sound

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withRotation
import com.tranquility.apparatus.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil

class SoundView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0, 0) {
    private val dialBitmap: Bitmap
    private val paint = Paint(
        Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG
    )
    private val centerRadius = dp(14).toFloat()
    private val dotRadius = dp(3).toFloat()
    private val innerLineRadius = dp(7).toFloat()
    /**
     * Rounded up to a whole pixel, e.g. ceil(1.5 * 2.75) = 5; it is also the radius of the
     * needle's rounded tip.
     */
    private val lineWidth = ceil(1.5 * displayMetrics().density).toInt().toFloat()
    private val lineHeight = dp(70)
    private val innerBounds = Rect()
    private val linePath = Path()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    // the running smooth ramp; a new one cancels it
    private var ramp: Job? = null

    /**
     * 起始角度
     */
    private val baseAngle = 230.4f

    private var _angle = 0f

    var db = 0
        set(value) {
            field = value
        }

    val maxDb = 120

    // pointer sweep at maxDb
    private val maxAngle = 259.2f

    private val angle: Float
        get() {
            return _angle
        }

    /**
     * Interpolates linearly from the stored Int level to db; going from 40 to 80 over 1000 ms, a
     * step at 500 ms gives 0.5 * 40 + 40 = 60. Clamping elapsed time to duration makes the last
     * step land exactly on db.
     */
    fun setDBSmooth(db: Float, duration: Long) {
        val start = this.db
        val distance = db - start
        val startTime = System.currentTimeMillis()
        val endTime = startTime + duration
        ramp?.cancel()
        ramp = scope.launch {
            // Steps roughly every 10 ms on the main thread and ends on the target once the
            // elapsed time reaches the duration.
            if (System.currentTimeMillis() > endTime) return@launch
            delay(10)
            while (true) {
                val now = System.currentTimeMillis()
                val current =
                    (now - startTime).coerceAtMost(duration).toFloat() / duration * distance + start
                setDB(current)
                if (now >= endTime) return@launch
                delay(10)
            }
        }
    }

    /**
     * The label keeps the truncated Int, but the angle uses the unrounded value clamped to
     * 0..maxAngle: 60 dB gives 60 / 120 * 259.2 = 129.6 degrees, and anything above 120 pins the
     * needle while the label still shows the raw number.
     */
    fun setDB(db: Float) {
        this.db = db.toInt()
        _angle = if (db > maxDb) {
            maxAngle
        } else if (db <= 0) {
            0f
        } else {
            db / maxDb * maxAngle
        }
        invalidate()
    }

    init {
        val resources = context.resources
        dialBitmap = BitmapFactory.decodeResource(resources, R.mipmap.__toolbox_sound_dial)
    }

    override fun onDraw(canvas: Canvas) {
        // draw dial
        canvas.drawBitmap(dialBitmap, null, innerBounds, paint)

        // draw center
        paint.color = 0xff303540.toInt()
        paint.style = Paint.Style.FILL
        canvas.drawCircle(width / 2f, height / 2f, centerRadius, paint)

        // draw line
        canvas.withRotation(
            angle + baseAngle,
            width / 2f,
            height / 2f
        ) {
            // Inside this block the canvas is rotated clockwise about the centre by baseAngle plus
            // the level angle, so the needle is built pointing straight up; 0 dB lands at 230.4
            // degrees and 120 dB at 489.6.
            paint.color = 0xffff625b.toInt()
            paint.style = Paint.Style.FILL
            val cx = width / 2f
            val cy = height / 2f

            // draw line
            linePath.reset()
            // Base: the lower half of a circle of radius innerLineRadius around the centre.
            linePath.addArc(
                cx - (innerLineRadius + 0), cy - (innerLineRadius + 0),
                cx + (innerLineRadius + 0), cy + (innerLineRadius + 0),
                0f,
                180f
            )
            linePath.lineTo(cx - (lineWidth + 0), cy - (lineHeight))
            // Tip cap: the upper half of a circle of radius lineWidth, centred lineHeight above
            // the centre.
            linePath.addArc(
                cx - (lineWidth + 0), cy - (lineHeight + lineWidth + 0),
                cx + (lineWidth + 0), cy - (lineHeight - lineWidth + 0),
                180f, 180f
            )
            linePath.lineTo(cx + (innerLineRadius + 0), cy)
            linePath.close()
            canvas.drawPath(linePath, paint)
        }

        // draw center dot
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        canvas.drawCircle(width / 2f, height / 2f, dotRadius, paint)


        // draw db text
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        paint.textSize = ceil(40 * displayMetrics().scaledDensity).toInt().toFloat()
        paint.textAlign = Paint.Align.CENTER
        // Uses the text size set just above, so the baseline sits one text height below the hub
        // plus a gap.
        val dbTextY = height / 2f + centerRadius + dp(26) + paint.textSize
        canvas.drawText(db.toString(), width / 2f, dbTextY, paint)

        // draw db text
        paint.color = 0x66ffffff
        paint.textSize = ceil(20 * displayMetrics().scaledDensity).toInt().toFloat()
        canvas.drawText("dB", width / 2f, dbTextY + dp(6) + paint.textSize, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's measure specs and always takes a fixed square.
        setMeasuredDimension(dp(280), dp(280))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Covers the whole view, so the dial bitmap is stretched to fill it.
        innerBounds.set(
            0,
            0,
            width, height
        )
    }

}
