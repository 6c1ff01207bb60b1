package au.gov.welsarix.elvinor.common.views.blur;

import android.graphics.Canvas;
import android.widget.LinearLayout;

public class BlurLinearLayout extends LinearLayout
{
	public BlurRenderer renderer;

	protected BlurLinearLayout()
	{
		super(null);
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		// The listener is only registered while attached and is removed on detach. The renderer
		// must be set before attach to be registered.
		if (renderer != null)
		{
			renderer.registerPreDraw();
		}
	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		if (renderer != null)
		{
			renderer.unregisterPreDraw();
		}
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		if (renderer == null)
		{
			super.dispatchDraw(canvas);
			return;
		}

		// This is an identity check. During the renderer's own capture of the root view, this
		// layout's children are not drawn into the bitmap.
		if (renderer.isBitmapCanvas(canvas))
		{
			renderer.applyBlur();
		}
		else
		{
			// Otherwise the blurred capture is drawn first, under the children.
			renderer.drawBlurred(canvas);
			super.dispatchDraw(canvas);
		}
	}

	/**
	 * Set the radius of the blur. The renderer scales it down and clamps it to 0..24.
	 * @param value Radius of the blur.
	 */
	public void setBlurRadius(int value)
	{
		if (renderer != null)
		{
			renderer.setRadius(value);
		}

		// Redraws even when there is no renderer.
		invalidate();
	}
}
