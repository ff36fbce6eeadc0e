/*
 * Makes iconView visible when the animation it is added to starts. The PackageSizeScanner passed
 * in is not kept.
 */
package app.clean2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowOnStartListener extends AnimatorListenerAdapter {

        public final View iconView;

        public ShowOnStartListener(PackageSizeScanner inner, View iconView) {
            super();

            this.iconView = iconView;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            this.iconView.setVisibility(View.VISIBLE);
        }
    }
