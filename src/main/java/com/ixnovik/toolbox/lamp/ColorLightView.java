/*
 * Fills its whole area with a color that a repeating animator sweeps from red through green to
 * blue and back every two seconds, redrawing on each animator frame.
 */
package com.ixnovik.toolbox.lamp;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public final class ColorLightView extends View {

   public int color = Color.WHITE;
   private final ValueAnimator colorAnimation;

   public ColorLightView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);

      // ArgbEvaluator blends the channels of neighboring colors; without it, ofInt would
      // interpolate the raw ints and produce unrelated colors.
      colorAnimation = ValueAnimator.ofInt(Color.RED, Color.GREEN, Color.BLUE);
      colorAnimation.setEvaluator(new ArgbEvaluator());
      colorAnimation.setDuration(2000);
      // Runs forever while the view is attached; detaching cancels it, attaching starts it again.
      colorAnimation.setRepeatCount(ValueAnimator.INFINITE);
      colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
      colorAnimation.addUpdateListener(animation -> {
         color = (Integer) animation.getAnimatedValue();
         invalidate();
      });
      colorAnimation.start();
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // After a cancel isStarted is false, so reattaching restarts; the check avoids restarting
      // the animator already started in the constructor.
      if (!colorAnimation.isStarted()) {
         colorAnimation.start();
      }
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      colorAnimation.cancel();
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (canvas == null) return;
      canvas.drawColor(color);
   }
}
