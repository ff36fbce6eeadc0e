package presenter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import mvp.MvpPresenter;
import mvp.MvpView;

/**
 * Presenter of the short-video cache screens (GifShowActivity, TikTokCleanActivity): it spins the
 * two "scanning" icons while the cache folder is measured.
 */
public class GifShowPresenter implements MvpPresenter {
    public MvpView view;

    @Override
    public void attachView(MvpView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /** Starts and returns an endless full-turn rotation of the icon; the caller cancels it. */
    public ObjectAnimator startRoundAnim(ImageView imageView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f);
        animator.setDuration(1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }
}
