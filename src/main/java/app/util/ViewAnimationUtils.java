/*
 * Fades and scales a view in or out over the platform's long animation time, and passes the given
 * listener to the animation.
 */
package app.util;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ViewAnimationUtils
{
	public static void animateVisibility(final View view, final boolean isVisible, final AnimatorListenerAdapter listener)
	{
		int duration = view.getContext().getResources().getInteger(android.R.integer.config_longAnimTime);

		ViewPropertyAnimator viewPropertyAnimator;
		if(isVisible)
		{
			// The view is made VISIBLE and collapsed to zero alpha and scale first, so it grows
			// from nothing rather than from its current state.
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0f);
			view.setScaleX(0f);
			view.setScaleY(0f);

			viewPropertyAnimator = view.animate()
					.alpha(1f)
					.scaleX(1f)
					.scaleY(1f)
					.setDuration(duration);
		}
		else
		{
			// Hiding animates from the view's current values and leaves its visibility unchanged;
			// the listener can set visibility when the animation ends.
			viewPropertyAnimator = view.animate()
					.scaleX(0f)
					.scaleY(0f)
					.alpha(0f)
					.setDuration(duration);
		}

		// The listener is attached after the animation is configured; a ViewPropertyAnimator
		// starts on the next animation frame, so the listener still receives its start and end
		// events.
		viewPropertyAnimator.setListener(listener);
	}
}
