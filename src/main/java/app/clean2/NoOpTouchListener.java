/*
 * A shared touch listener that handles nothing: onTouch returns false, so each touch event goes on
 * to the view's other handling.
 */
package app.clean2;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
    public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
