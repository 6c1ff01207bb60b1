/*
 * Fades and scales a view in or out together over the platform's long animation duration, with the
 * caller's listener attached to the animation.
 */
package au.gov.welsarix.elvinor.erdi.utils;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ErdiAnimationUtils {

    public static void animateVisibility(final View view, final boolean show,
                                         AnimatorListenerAdapter listenerAdapter) {
        int longAnimTime = view.getContext().getResources()
                .getInteger(android.R.integer.config_longAnimTime);

        ViewPropertyAnimator animator;
        // Showing first makes the view visible at zero alpha and zero scale, so it grows from
        // nothing. Hiding animates to zero but leaves visibility as it is, so any follow-up is up
        // to the listener.
        if (show) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0);
            view.setScaleX(0);
            view.setScaleY(0);
            animator = view.animate().alpha(1).scaleX(1).scaleY(1).setDuration(longAnimTime);
        } else {
            animator = view.animate()
                    .scaleX(0)
                    .scaleY(0)
                    .alpha(0)
                    .setDuration(longAnimTime);
        }
        animator.setListener(listenerAdapter);
    }

}
