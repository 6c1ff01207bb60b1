/*
 * Shows or hides a view with a combined fade and scale animation lasting the platform's long
 * animation time. Showing makes the view visible and starts it at zero alpha and scale. Hiding
 * animates scale and alpha to zero without changing visibility.
 */
package au.gov.welsarix.elvinor.ha.utils;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class HistoricalAssessmentAnimationUtils {

  public static void animateVisibility(final View view, final boolean isVisible,
      AnimatorListenerAdapter listenerAdapter) {

    int animationDuration =
        view.getContext().getResources().getInteger(android.R.integer.config_longAnimTime);
    ViewPropertyAnimator animator;
    if (isVisible) {
      float startValue = 0f;
      float endValue = 1f;
      view.setVisibility(View.VISIBLE);
      view.setAlpha(startValue);
      view.setScaleX(0f);
      view.setScaleY(0f);
      animator = view.animate().alpha(endValue).scaleX(1f).scaleY(1f).setDuration(animationDuration);
    } else {
      float endValue = 0f;
      animator = view.animate().scaleX(endValue).scaleY(endValue).alpha(endValue).setDuration(animationDuration);
    }

    // The listener is attached after the properties are set; the animation starts on a later
    // frame, so the listener still receives its start and end events.
    animator.setListener(listenerAdapter);
  }
}
