package app.mobile.core.ui.aci.animation;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Animates a navigation button in (fade and grow) or out (shrink and fade). Hiding leaves the
 * visibility to the listener.
 */
public final class IconButtonAnimations {

    private IconButtonAnimations() {
    }

    public static void animate(View view, boolean visible, AnimatorListenerAdapter listener) {
        int duration = view.getContext().getResources().getInteger(android.R.integer.config_longAnimTime);
        ViewPropertyAnimator animator;
        if (visible) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0f);
            view.setScaleX(0f);
            view.setScaleY(0f);
            animator = view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(duration);
        } else {
            animator = view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(duration);
        }
        animator.setListener(listener);
    }
}
