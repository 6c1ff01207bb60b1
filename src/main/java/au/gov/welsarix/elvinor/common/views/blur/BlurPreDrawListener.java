package au.gov.welsarix.elvinor.common.views.blur;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 *
 * Captures the renderer's target view before each draw while it is visible.
 */
public class BlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
	public BlurRenderer renderer;

	/**
	 * @param renderer renderer whose target view is captured
	 */
	BlurPreDrawListener(BlurRenderer renderer)
	{
		this.renderer = renderer;
	}

	@Override
	public boolean onPreDraw()
	{
		// INVISIBLE and GONE views are not captured and keep their last bitmap.
		if (renderer.targetView.getVisibility() == View.VISIBLE)
		{
			renderer.captureView();
		}

		// Returning true never cancels the pending draw.
		return true;
	}
}
