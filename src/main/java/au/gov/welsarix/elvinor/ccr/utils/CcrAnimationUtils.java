/*
 * Scales and fades a view in from nothing or out to nothing over the platform's long animation
 * time. Animation events go to a listener the caller supplies.
 */
package au.gov.welsarix.elvinor.ccr.utils;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class CcrAnimationUtils {
    public static void animateVisibility(View v, boolean appearing,
                                         AnimatorListenerAdapter listenerAdapter) {
        ViewPropertyAnimator animator;
        int duration = v.getContext().getResources().getInteger(android.R.integer.config_longAnimTime);

        if (appearing) {
            v.setVisibility(View.VISIBLE);

            // Alpha and scale are set to zero first, so the appearing animation starts from an
            // invisible point even if the view was already partly shown.
            v.setAlpha(0.0f);
            v.setScaleX(0.0f);
            v.setScaleY(0.0f);

            animator = v.animate()
                    .alpha(1.0f)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(duration);
        } else {
            // Disappearing does not change visibility, so the view stays VISIBLE at zero scale and
            // alpha unless the listener changes it.
            animator = v.animate()
                    .scaleX(0.0f)
                    .scaleY(0.0f)
                    .alpha(0.0f)
                    .setDuration(duration);
        }

        // There is no start() call because ViewPropertyAnimator starts on its own on the next
        // frame. A listener set here still receives onAnimationStart.
        animator.setListener(listenerAdapter);
    }
}
