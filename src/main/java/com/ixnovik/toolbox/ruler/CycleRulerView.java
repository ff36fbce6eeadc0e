/*
 * Draws a semicircular protractor reading 0 to 180 degrees and lets a touch point at an angle on
 * it. onDraw stores the current size in viewWidth, viewHeight, radius and arcOffset, then paints
 * the half disc and the degree ticks around an origin moved to the middle of the arc's base. It
 * also draws a line from that origin to touchPoint and shows angle in a round badge. onTouchEvent
 * reads the same fields to turn a down or move position into touchPoint and an integer angle, then
 * invalidates. A touch is therefore only mapped correctly after at least one draw has set the
 * geometry.
 */
package com.ixnovik.toolbox.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class CycleRulerView extends View {
    // 添加点对象
    public Point touchPoint;
    // 当前值
    public int angle;

    public class Point {
        public float x;
        public float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return "[" + "x:" + this.x + ", y:" + this.y + "]";
        }

    }

    // 获取给定半径和角度下的点坐标
    public final Point polarToPoint(float radius, double angle) {
        // Degrees become radians by angle / 180 * PI, and the result is the cosine and sine scaled
        // by radius in math orientation. onDraw negates both coordinates: with radius 500, 90
        // gives (0, 500), which is drawn at (0, -500) straight above the center, and 0 lands at
        // the left end.
        Point point = new Point((float) (radius * Math.cos((angle / 180) * Math.PI)),
                (float) (radius * Math.sin((angle / 180) * Math.PI)));
        return point;
    }

    // 组件宽度和高度
    public int viewWidth;
    public int viewHeight;
    /**
     * Full length of a ten-degree tick; five-degree ticks use three quarters of it and all other
     * ticks use half.
     */
    public float tickLength;
    public float smallTextSize;

    public float radius;
    /**
     * Margin above and below the half disc, which is viewWidth / 2 tall, so the arc's center sits
     * at viewHeight - arcOffset.
     */
    public float arcOffset;
    public float outerCircleRadius;
    public float innerCircleRadius;
    public float strokeWidth;
    public float bigTextSize;
    public float smallDigitTextSize;

    public CycleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 获取窗口管理器
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // 实例化一个DisplayMetrics对象
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕参数：主要是分辨率
        wm.getDefaultDisplay().getMetrics(dm);

        tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        smallTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, dm);
        outerCircleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, dm);
        innerCircleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        bigTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
        smallDigitTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Geometry is recomputed from the current size on every draw and kept in fields because
        // onTouchEvent relies on it.
        viewWidth = getWidth();
        viewHeight = getHeight();

        // 原点以及计算弧形刻度尺的半径、间隔
        radius = viewWidth / 2.0F;

        // 绘制上半部分，弧形背景颜色
        Paint paint1 = new Paint();
        paint1.setColor(Color.WHITE);
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.FILL);
        // With a width of 1000 and a height of 800, arcOffset is (800 - 500) / 2 = 150. The rect
        // spans y 150..1150, which bounds the full circle, and a start of 180 with a sweep of 180
        // fills its upper half, with the base at y 650.
        arcOffset = (viewHeight - viewWidth / 2.0F) / 2.0F;
        RectF rectF = new RectF(0, arcOffset, viewWidth, arcOffset + viewWidth);
        canvas.drawArc(rectF, 180, 180, true, paint1);

        //抗锯齿
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        // Under SRC_OUT each pixel becomes source times (1 - destination alpha), so the
        // translucent white lands only where the opaque arc was not drawn.
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(0x5fffffff);
        canvas.drawRect(new RectF(0, 0, viewWidth, viewHeight), paint2);

        canvas.save();
        // Moves the origin to the center of the arc's base, (500, 650) in the example above; every
        // coordinate until restore is relative to it.
        canvas.translate(viewWidth / 2, viewHeight - arcOffset);

        // 绘制刻度线
        Paint paint11 = new Paint();
        paint11.setAntiAlias(true);
        paint11.setColor(0x6fffffff);
        paint11.setStrokeWidth(1);
        // 绘制小字体刻度值
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(smallTextSize);
        paint.setColor(0x6fffffff);
        // Degrees 0 and 180 get no tick; they fall on the base edges of the border that is drawn
        // after the loop.
        for (int i = 1; i < 180; i++) {
            // 获取i度角在弧上的点坐标
            Point point = polarToPoint(radius, i);
            // 默认短刻度线的长度
            float shotTickLength = radius - tickLength / 2;
            if (i % 5 == 0) {
                // i > 0 always holds here, so this picks multiples of ten: 30 gets a full tick and
                // a label, 45 a three-quarter tick, and 7 falls through to a half tick.
                if (i > 0 && (i & 1) == 0) {
                    // 计算长刻度线的长度
                    shotTickLength = radius - tickLength;
                    String value = String.valueOf(i);
                    // Tilt of the tangent from horizontal at degree i, which is 0 at the top and
                    // grows toward either end.
                    double angle = Math.abs(90.0 - i);
                    // 计算小字体的坐标并绘制
                    float textRadius = radius - tickLength - smallTextSize * 5 / 4;
                    Point textPoint = polarToPoint(textRadius, i);
                    float tLength = paint.measureText(value);

                    // Horizontal and vertical spans of a segment as long as the label, lying along
                    // the arc's tangent at degree i; at i = 90 they are tLength and 0.
                    float shiftX2 = Math.abs((float) (tLength * Math.cos((angle / 180) * Math.PI)));
                    float shiftY2 = Math.abs((float) (tLength * Math.sin((angle / 180) * Math.PI)));
                    //这里通过三角函数算出不同角度下多出来的宽度
                    //将原本的点作为文字中心
                    float shiftXOne = 0;
                    float shiftYOne = 0;
                    float shiftXTwo = 0;
                    float shiftYTwo = 0;
                    // Both segments are centered on the negated label point. Left of 90 the
                    // segment rises to the right, and from 90 on it falls to the right, so the
                    // text always reads left to right along the arc. The segment is exactly as
                    // long as the text, so an offset of 0 fills it.
                    if (i >= 0 && i < 90) {
                        shiftXOne = -textPoint.x + shiftX2 / 2;
                        shiftYOne = -textPoint.y - shiftY2 / 2;
                        shiftXTwo = -textPoint.x - shiftX2 / 2;
                        shiftYTwo = -textPoint.y + shiftY2 / 2;
                    } else {
                        shiftXOne = -textPoint.x + shiftX2 / 2;
                        shiftYOne = -textPoint.y + shiftY2 / 2;
                        shiftXTwo = -textPoint.x - shiftX2 / 2;
                        shiftYTwo = -textPoint.y - shiftY2 / 2;
                    }

                    Path aPath;
                    aPath = new Path();
                    //线的左下角为原点,y正方向为水平向右,x正方向为竖直向下,深坑.
                    aPath.moveTo(shiftXTwo, shiftYTwo);
                    aPath.lineTo(shiftXOne, shiftYOne);
                    canvas.drawTextOnPath(value, aPath, 0, 0, paint);
                } else {
                    shotTickLength = radius - (tickLength * 3 / 4);
                }
            }
            // 绘制刻度线
            Point pointShortStart = polarToPoint(shotTickLength, i);
            // Each tick runs from its inner radius out to the rim, with both ends negated like
            // every arc point.
            canvas.drawLine(-pointShortStart.x, -pointShortStart.y, -point.x, -point.y, paint11);

        }

        Paint paint4 = new Paint();
        paint4.setAntiAlias(true);
        paint4.setColor(0x6fffffff);
        paint4.setStrokeWidth(1);
        paint4.setStyle(Paint.Style.STROKE);

        // 绘制弧形刻度尺边框
        RectF rectFBox = new RectF();
        // top and bottom reduce to -viewWidth / 2 and viewWidth / 2 (2 * 150 - 800 = -500 in the
        // example), so this is the same circle relative to the new origin. With useCenter set, the
        // outline is also closed along the base.
        rectFBox.left = -viewWidth / 2.0F;
        rectFBox.top = 2 * arcOffset - viewHeight;
        rectFBox.right = viewWidth / 2.0F;
        rectFBox.bottom = viewHeight - 2 * arcOffset;
        canvas.drawArc(rectFBox, 180, 180, true, paint4);

        // 绘制最小刻度线(0度)
        canvas.drawLine(0, 0, 0, -tickLength, paint11);
        // 画活动铝尺(对象)

        if (touchPoint != null) {
            canvas.drawLine(0, 0, touchPoint.x, touchPoint.y, paint11);
        }
        /**
         * 恢复保存的画布状态
         */
        canvas.restore();

        /**
         * 当前角度
         */
        String value = angle + "";
        /**
         * 当前角度处于10的什么位置
         */
        String cursorvalue = angle % 10 + "";
        int cursorvalueLength = cursorvalue.length();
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
        textPaint2.measureText(cursorvalue);
        //获取字的大小
        Rect bound2 = new Rect();
        textPaint2.getTextBounds(cursorvalue, 0, cursorvalueLength, bound2);

        Paint paintCircle = new Paint();
        paintCircle.setColor(Color.WHITE);
        paintCircle.setAntiAlias(true);
        paintCircle.setStyle(Paint.Style.FILL);

        Paint paintCircleBorder = new Paint();
        paintCircleBorder.setAntiAlias(true);//抗锯齿
        paintCircleBorder.setColor(0xff999999);//颜色
        paintCircleBorder.setStyle(Paint.Style.STROKE);//STROKE空心，FILL实心
        paintCircleBorder.setStrokeWidth(strokeWidth);//画笔宽度
        // The badge center uses integer arithmetic: a height of 800 gives y 480. Both discs are
        // filled first, then gray rings are stroked over them, the outer ring lighter than the
        // inner one.
        canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, outerCircleRadius, paintCircle);
        canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, innerCircleRadius, paintCircle);
        canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, outerCircleRadius, paintCircleBorder);
        paintCircleBorder.setColor(0xff666666);//颜色
        canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, innerCircleRadius, paintCircleBorder);
        paintCircleBorder.setColor(0xff999999);//颜色

        // Subtracting half the measured width centers the text horizontally, and adding half the
        // glyph-bound height centers it vertically on the badge.
        canvas.drawText(value, viewWidth / 2 - length1 / 2, viewHeight * 3 / 5 + bound1.height() / 2, textPaint1);
    }

    //添加点击移动事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = -1, y = -1;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                // x is measured from the horizontal center. y is clamped to the base line, so
                // touches below it count as on the base and yMove is never positive.
                float xMove = x - viewWidth / 2.0F;
                float yMove = (y > viewHeight - arcOffset ? viewHeight
                        - arcOffset : y)
                        - (viewHeight - arcOffset);
                double ec = Math.sqrt(yMove * yMove + xMove
                        * xMove);
                // Scaling the touch direction to radius puts the pointer on the rim: with center
                // (500, 650), a touch at (400, 550) gives xMove -100, yMove -100, ec 141.4, and
                // touchPoint (-353.6, -353.6).
                touchPoint = new Point((float) (xMove / ec * radius),
                        (float) (yMove / ec * radius));
                // atan gives -90..90 degrees. Left touches already come out as 0..90, for example
                // (-100, -100) gives 45. Right touches get 180 added: (100, -100) gives -45 + 180
                // = 135, and straight up, with xMove 0, gives -90 + 180 = 90.
                int angle = (int) Math.round(
                        (Math.atan(yMove / xMove) / Math.PI) * 180);
                if (xMove >= 0) {
                    angle = 180 + angle;
                }
                this.angle = angle;
                // 刷新
                invalidate();
                break;
            // Repeats the down calculation, so both a press and a drag swing the pointer toward
            // the finger's direction.
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                y = event.getY();
                float xDownMove = x - viewWidth / 2.0F;
                float yDownMove = (y > viewHeight - arcOffset ? viewHeight
                        - arcOffset : y)
                        - (viewHeight - arcOffset);
                double ecDownMove = Math.sqrt(yDownMove * yDownMove
                        + xDownMove * xDownMove);
                touchPoint = new Point(
                        (float) (xDownMove / ecDownMove * radius),
                        (float) (yDownMove / ecDownMove * radius));
                int angleDown = (int) Math.round(
                        (Math.atan(yDownMove / xDownMove) / Math.PI) * 180);
                if (xDownMove >= 0) {
                    angleDown = 180 + angleDown;
                }

                this.angle = angleDown;

                // 刷新
                invalidate();

                break;
            // Lifting or cancelling leaves the pointer and the angle where they were.
            case MotionEvent.ACTION_UP:
                event.getX();
                event.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                event.getX();
                event.getY();
                break;
        }
        // Returning true for every action keeps the view receiving the rest of each gesture.
        return true;
    }
}
