package swipe;

import android.animation.ObjectAnimator;

/** The running snap animation of a swiped row. */
public final class SwipeAnimState {
    public ObjectAnimator animator;
}
