package au.gov.welsarix.elvinor.common.views.blur;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

public class BlurRelativeLayout extends RelativeLayout{

	public BlurRenderer renderer;

	protected BlurRelativeLayout() {
		super(null);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		// The listener is only registered while attached and is removed on detach.
		if (renderer != null)
		{
			renderer.registerPreDraw();
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		if (renderer != null)
		{
			renderer.unregisterPreDraw();
		}
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		if (renderer == null) {
			super.dispatchDraw(canvas);
			return;
		}
		// During the renderer's own capture, the children are not drawn into the bitmap.
		if (renderer.isBitmapCanvas(canvas)) {
			renderer.applyBlur();
		} else {
			// The blurred capture is drawn under the children.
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

		invalidate();
	}
}
