package au.gov.welsarix.elvinor.common.views.blur;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewTreeObserver;

import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 *
 * Draws the root view into a scaled-down bitmap, then renders that bitmap on a canvas
 */
public class BlurRenderer
{
	public View targetView;
	public Bitmap blurBitmap;
	public Canvas bitmapCanvas;
	public RenderScript renderScript;

	public int blurRadius;

	public int[] windowLocation;
	public Matrix scaleMatrix, inverseMatrix;
	public ViewTreeObserver.OnPreDrawListener preDrawListener;

	BlurRenderer(View view, Context context)
	{
		this.targetView = view;
		this.windowLocation = new int[2];
		this.scaleMatrix = new Matrix();
		this.inverseMatrix = new Matrix();
		this.preDrawListener = new BlurPreDrawListener(this);
		this.renderScript = RenderScript.create(context);
		this.bitmapCanvas = new Canvas();
		this.blurBitmap = null;
	}

	// True when the canvas is the one that draws into the bitmap
	public boolean isBitmapCanvas(Canvas canvas) {
		// Reference comparison: only the renderer's own bitmap canvas matches.
		return (canvas == bitmapCanvas);
	}

	public void registerPreDraw() {
		if (renderScript == null) {
			renderScript = RenderScript.create(targetView.getContext());
		}
		(targetView).getViewTreeObserver().addOnPreDrawListener(preDrawListener);
	}

	@SuppressLint("MissingSuperCall")
	public void unregisterPreDraw() {
		(targetView).getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
		if (renderScript != null) {
			renderScript.destroy();
			renderScript = null;
		}
	}

	// Always ends in a NullPointerException.
	public void applyBlur()
	{
		Bitmap.createBitmap(blurBitmap);
		ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
		throw null;
	}

	// Capture the current view
	public final void captureView()
	{
		// Matches the factor in setRadius. For example, a 1080x1920 view gives a 270x480 bitmap.
		float scaleFactor = 0.25f;

		int scaleWidth = Math.round(targetView.getWidth() * scaleFactor);
		int scaleHeight = Math.round(targetView.getHeight() * scaleFactor);

		// Always at least be 1x1
		scaleWidth = Math.max(scaleWidth, 1);
		scaleHeight = Math.max(scaleHeight, 1);

		// The bitmap and both matrices are rebuilt only when the scaled size changes.
		if (blurBitmap == null || blurBitmap.getWidth() != scaleWidth ||
			blurBitmap.getHeight() != scaleHeight)
		{
			blurBitmap = Bitmap.createBitmap(scaleWidth, scaleHeight,
			Bitmap.Config.ARGB_8888);

			this.scaleMatrix.setScale((float)scaleWidth / targetView.getWidth(), (float)scaleHeight
																				  / targetView
																						.getHeight());
			// inverseMatrix maps the small bitmap back to full size in drawBlurred.
			this.scaleMatrix.invert(inverseMatrix);
		}

		this.targetView.getLocationInWindow(windowLocation);
		// Drops the save from the previous capture before the matrix is reset, so transforms do
		// not build up across captures.
		this.bitmapCanvas.restoreToCount(1);
		this.bitmapCanvas.setBitmap(blurBitmap);
		this.bitmapCanvas.setMatrix(scaleMatrix);
		// Shifts the root drawing so the target view's top-left lands at the bitmap origin.
		this.bitmapCanvas.translate(-windowLocation[0], -windowLocation[1]);
		this.bitmapCanvas.save();

		targetView.getRootView().draw(bitmapCanvas);
	}

	public void drawBlurred(Canvas canvas) {
		// Nothing is drawn before the first capture.
		if (blurBitmap != null)
		{
			canvas.drawBitmap(blurBitmap, inverseMatrix, null);
		}
	}

	/**
	 * Set the radius of the blur. It is scaled down and clamped to 0..24.
	 * @param radius Radius of the blur.
	 */
	public void setRadius(int radius)
	{
		// Quartered like the bitmap scale. For example, 10 gives round(2.5) = 3, 100 gives 25
		// which is clamped to 24, and negatives give 0.
		blurRadius = Math.round(radius * 0.25f);

		// Force the radius to be within the bounds of the expected radius.
		blurRadius = Math.max(0, Math.min(24, blurRadius));
	}
}
