/*
 * Draws a millimetre ruler along the top of a SurfaceView, with a draggable vertical indicator
 * line and a dial that shows the reading. All painting goes through drawRuler, which locks the
 * canvas, redraws every tick, recomputes maxLineX and then calls drawIndicator. It runs once on a
 * new thread when the surface is created, and again on the calling thread after each drag step,
 * touch release and setter call. Dragging moves lineX, clamps it to minX..maxLineX and converts it
 * to kedu, a count of tick spacings.
 */
package com.ixnovik.toolbox.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import util.ThreadRenamer;

public class RulerView extends SurfaceView implements SurfaceHolder.Callback
{

    public float textSize;

    public float strokeWidth;
    public float tickSpacing; // 刻度线之间的间距
    public float tickHeight;  // 刻度线的高度
    /**
     * Fraction of tickHeight for the tick being drawn, reset on each pass of the loop: 1 on every
     * tenth tick, 0.75 on the other multiples of five, and 0.5 otherwise.
     */
    public float tickScale;
    public float largeCircleRadius;   //圆形
    public float mediumCircleRadius;  //圆形
    public float smallCircleRadius;  //圆形
    public float bigTextSize;
    public float smallDigitTextSize;
    /**
     * Left margin before tick zero, half the label text size. It is also the lowest allowed lineX,
     * and doubled it is the distance within which a touch grabs the line.
     */
    public float minX;

    /**
     * Reading in tick spacings from tick zero; 57 is shown as 5 in the large circle and 7 in the
     * small one.
     */
    public int kedu = 0;
    public boolean dragging = false;
    public float lineX;
    /**
     * x of the previous event during a drag, and -1 once the finger lifts.
     */
    public float lastTouchX;
    /**
     * The tick loop and the dial center use these display sizes rather than the view's measured
     * width and height.
     */
    public int screenWidth;
    public int screenHeight;
    public SurfaceHolder holder;
    public Paint tickPaint;
    public Paint linePaint;
    public Paint textPaint;
    /**
     * Position of the last tick drawn, set by each drawRuler pass; it is 0 until the first pass.
     */
    public float maxLineX;
    public static final int INDEX_ZERO = 0;

    public RulerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // 获取屏幕参数
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);

        largeCircleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, dm);
        mediumCircleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
        smallCircleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        bigTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
        smallDigitTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);

        // 设置刻度线之间的间距
        tickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, dm);
        // 设置刻度线的高度
        tickHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);
        // 设置文字大小
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        minX = textSize / 2;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        holder = getHolder();
        holder.addCallback(this);

        tickPaint = new Paint();
        tickPaint.setColor(0xff1eb8f8);

        linePaint = new Paint();
        linePaint.setColor(0xff1eb8f8);
        linePaint.setStrokeWidth(4);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xff1eb8f8);

        // The indicator starts on tick zero, matching a reading of 0.
        lineX = minX;
        kedu = INDEX_ZERO;
    }


    @Override
    public void surfaceCreated(final SurfaceHolder holder)
    {
        // 启动一个线程来绘制刻度尺和指示线
        Thread thread = new Thread("\u200bcom.ixnovik.toolbox.ruler.RulerView$1")
        {
            @Override
            public void run()
            {
                drawRuler();
            }
        };
        int mode = ThreadRenamer.mode;
        thread.setName(ThreadRenamer.rename(thread.getName(), "\u200bcom.ixnovik.toolbox.ruler.RulerView"));
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
    }

    public final void drawRuler()
    {
        Canvas canvas = null;
        // Any exception, including the failure that follows when lockCanvas returns null because
        // no surface is ready, is swallowed. Only a canvas that was actually locked gets unlocked
        // and posted.
        try
        {
            // 锁定画布
            canvas = holder.lockCanvas();
            // 清空画布
            canvas.drawColor(0xffffffff);

            // 绘制刻度线和数字
            float x = minX;  //刻度线起始的位置
            int index = 0;
            // Ticks stop one minX short of the screen's right edge, mirroring the left margin.
            // With a width of 1080, a minX of 30 and a spacing of 15.75, ticks are drawn while x <
            // 1050, so index runs 0..64.
            while (screenWidth - minX - x > 0)
            {
                tickScale = 0.5f;
                // 绘制刻度线
                if (index % 5 == 0)
                {

                    if (index % 2 == 0)
                    {
                        tickScale = 1f;
                        // 绘制字体
                        String text = String.valueOf(index / 10);
                        Rect rect = new Rect();
                        float length = textPaint.measureText(text);
                        textPaint.getTextBounds(text, 0, text.length(), rect);
                        // The label is centered on its tick, with the baseline a half text size
                        // plus its glyph height below the longest tick.
                        canvas.drawText(text, x - length / 2, tickHeight + textSize / 2 + rect.height(), textPaint);
                    }
                    else
                    {
                        tickScale = 0.75f;
                    }
                }

                RectF rectF = new RectF();
                // A 2-px-wide bar centered on x, hanging from the top edge.
                rectF.left = x - 1;
                rectF.top = 0;
                rectF.right = x + 1;
                rectF.bottom = 0 + tickHeight * tickScale;
                canvas.drawRect(rectF, tickPaint);

                x += tickSpacing;
                index++;
            }
            // After the loop, x is one spacing past the last tick, so this is that tick's
            // position: 30 + 64 * 15.75 = 1038 in the example. It is the farthest the line may be
            // dragged.
            maxLineX = x - tickSpacing;
            // The indicator is drawn after the ticks so that it lies on top of them.
            drawIndicator(canvas);
        }
        catch (Exception e)
        {
        }
        finally
        {
            // 解锁画布并显示更改
            if (canvas != null)
                holder.unlockCanvasAndPost(canvas);
        }

    }

    /**
     * Splits kedu into kedu / 10 for the large centered circle and kedu % 10 for the small circle
     * on its right rim. It draws the full-height indicator line at lineX, centering each text by
     * half its measured width and half its glyph-bound height.
     */
    public final void drawIndicator(Canvas canvas)
    {
        /**
         * 刻度值的整数部分
         */
        String value = (kedu / 10) + "";
        /**
         * 刻度值的末位
         */
        String cursorValue = (kedu % 10) + "";
        Paint textPaint1 = new Paint();
        textPaint1.setAntiAlias(true);
        textPaint1.setColor(0xff1eb8f8);
        textPaint1.setTextSize(bigTextSize);
        //字(基准点:手写体左下角)距离X轴的方向距离
        float length1 = textPaint1.measureText(value);
        //获取字的大小
        Rect bound1 = new Rect();
        textPaint1.getTextBounds(value, 0, value.length(), bound1);

        Paint textPaint2 = new Paint();
        textPaint2.setAntiAlias(true);
        textPaint2.setColor(0xff666666);
        textPaint2.setTextSize(smallDigitTextSize);
        //字(基准点:手写体左下角)距离X轴的方向距离
        float length2 = textPaint2.measureText(cursorValue);
        //获取字的大小
        Rect bound2 = new Rect();
        textPaint2.getTextBounds(cursorValue, 0, cursorValue.length(), bound2);

        // 绘制指示线
        canvas.drawLine(lineX, 0, lineX, screenHeight, linePaint);

        Paint paintCircle = new Paint();
        paintCircle.setColor(Color.WHITE);
        paintCircle.setAntiAlias(true);
        paintCircle.setStyle(Paint.Style.FILL);

        Paint paintCircleBorder = new Paint();
        paintCircleBorder.setAntiAlias(true);//抗锯齿
        paintCircleBorder.setColor(0xff999999);//颜色
        paintCircleBorder.setStyle(Paint.Style.STROKE);//STROKE空心，FILL实心
        paintCircleBorder.setStrokeWidth(strokeWidth);//画笔宽度
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, largeCircleRadius, paintCircle);
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, mediumCircleRadius, paintCircle);
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, largeCircleRadius, paintCircleBorder);
        paintCircleBorder.setColor(0xff666666);//颜色
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, mediumCircleRadius, paintCircleBorder);

        paintCircleBorder.setColor(0xff999999);//颜色
        // The small circle is centered on the large circle's right edge, so it overlaps the rim.
        canvas.drawCircle(screenWidth / 2 + largeCircleRadius, screenHeight / 2, smallCircleRadius, paintCircle);
        canvas.drawCircle(screenWidth / 2 + largeCircleRadius, screenHeight / 2, smallCircleRadius, paintCircleBorder);

        canvas.drawText(value, screenWidth / 2 - length1 / 2, screenHeight / 2 + bound1.height() / 2, textPaint1);
        canvas.drawText(cursorValue, screenWidth / 2 + largeCircleRadius - length2 / 2, screenHeight / 2 + bound2.height() / 2, textPaint2);

    }

    /**
     * 刻度
     */
    public int getKedu()
    {
        return kedu;
    }

    public float getLineX()
    {
        return lineX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                //触屏位置
                float xTouch = event.getX();
                float yTouch = event.getY();

                // 触点靠近指示线时开始拖动
                if (Math.abs(xTouch - lineX) <= minX * 2)
                {
                    lastTouchX = xTouch;
                    dragging = true;
                }

                break;
            case MotionEvent.ACTION_MOVE:

                xTouch = event.getX();
                event.getY();

                // 更新刻度线位置
                if (dragging)
                {
                    // The line moves by the finger's change since the last event, not to the
                    // finger itself, so the grab offset is kept.
                    lineX += xTouch - lastTouchX;
                    if (lineX < minX)
                        lineX = minX;
                    else if (lineX > maxLineX)
                        lineX = maxLineX;
                    // The reading rounds to the nearest tick, but lineX itself is not snapped:
                    // with a minX of 30 and a spacing of 15.75, lineX 934 gives 904 / 15.75 =
                    // 57.4, so kedu is 57.
                    kedu = Math.round((lineX - minX) / tickSpacing);
                    lastTouchX = xTouch;
                    // 绘制更新的刻度尺
                    drawRuler();
                }

                break;
            // Lifting or cancelling ends any drag and redraws once, whether or not a drag was in
            // progress.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                xTouch = event.getX();
                float yUp = event.getY();

                dragging = false;
                lastTouchX = -1;
                // 绘制更新的刻度尺
                drawRuler();

                break;
        }
        return true;
    }

    public void setKedu(int kedu)
    {
        // Moves the reading only; lineX is set separately, which is why RulerActivity restores
        // both. If the surface is not ready yet, this pass draws nothing and the value first
        // appears on the surfaceCreated draw.
        this.kedu = kedu;
        // 绘制刻度尺
        drawRuler();
    }

    public void setLineX(float lineX)
    {
        // Moves the line without recomputing kedu, so callers must keep the two consistent
        // themselves.
        this.lineX = lineX;
        // 绘制刻度尺
        drawRuler();
    }
}
