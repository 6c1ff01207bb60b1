package au.gov.welsarix.elvinor.pdf.itext;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.parser.ExtRenderListener;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.LineSegment;
import com.itextpdf.text.pdf.parser.Matrix;
import com.itextpdf.text.pdf.parser.Path;
import com.itextpdf.text.pdf.parser.PathConstructionRenderInfo;
import com.itextpdf.text.pdf.parser.PathPaintingRenderInfo;
import com.itextpdf.text.pdf.parser.PdfImageObject;
import com.itextpdf.text.pdf.parser.TextRenderInfo;
import com.itextpdf.text.pdf.parser.Vector;

import java.io.IOException;

/**
 * Draws one PDF page onto an ARGB_8888 bitmap sized page dimensions times scale. PDF y grows
 * upward, so drawn y values are flipped with |y - pageHeight| before scaling.
 */
public class ITextRenderListener implements ExtRenderListener {

	private float scaleX = 2.5f;
	private float scaleY = 2.5f;
	private int pageHeight;
	private int pageWidth;
	private int pageRotation;
	private AssetManager assetManager;
	private Paint paint;
	private Canvas canvas;
	private Vector pathStart = null;
	private Vector pathEnd = null;
	private Bitmap bitmap;

	public ITextRenderListener(AssetManager assetManager, Rectangle pageSize, float scale, int rotation) {
		this.assetManager = assetManager;
		// The casts drop any fraction of the page size. The bitmap side is then rounded, e.g. 595
		// * 2.5 = 1487.5 becomes 1488 pixels.
		pageWidth = (int) pageSize.getWidth();
		pageHeight = (int) pageSize.getHeight();
		scaleX = scale;
		scaleY = scale;
		pageRotation = rotation;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
		bitmap = Bitmap.createBitmap(
				Math.round(pageWidth * scaleX),
				Math.round(pageHeight * scaleY),
				Bitmap.Config.ARGB_8888
		);

		canvas = new Canvas(bitmap);
		// The background is painted before any content. A null colour falls back to white.
		canvas.drawColor(colorOrDefault(pageSize.getBackgroundColor(), Color.WHITE));
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public void beginTextBlock() {
	}

	@Override
	public void renderText(TextRenderInfo renderInfo) {
		for (TextRenderInfo textChunk : renderInfo.getCharacterRenderInfos()) {
			boolean renderText = false;
			int renderMode = renderInfo.getTextRenderMode();
			// The mode is read from the outer renderInfo, so every chunk shares it. In FILL_STROKE
			// both branches run, so the stroke colour and style win, and the bold flag is passed
			// to the typeface lookup.
			RenderingMode mRenderMode = RenderingMode.fromInt(renderMode);
			if (mRenderMode.isFill()) {
				paint.setColor(colorOrDefault(textChunk.getFillColor(), Color.BLACK));
				paint.setStyle(Paint.Style.FILL);
				renderText = true;
			}
			if (mRenderMode.isStroke()) {
				paint.setColor(colorOrDefault(textChunk.getStrokeColor(), Color.BLACK));
				paint.setStyle(Paint.Style.STROKE);
				renderText = true;
			}
			if (renderText) {
				drawText(textChunk, mRenderMode == RenderingMode.FILL_STROKE);
			}

		}
	}

	@Override
	public void endTextBlock() {

	}

	@Override
	public void renderImage(ImageRenderInfo imageInfo) {

		Log.d("ITextRenderListener", "renderImage: " + imageInfo);
		try {
			PdfImageObject image = imageInfo.getImage();
			if (null == image) return;
			Matrix ctm = imageInfo.getImageCTM();
			Log.w("ITextRenderListener", "renderImage: " + ctm);
			float a = ctm.get(0);
			float d = ctm.get(4);
			float b = ctm.get(1);
			float c = ctm.get(3);
			String flip = "";

			int rotate = 0;
			String pageRot = "";
			pageRot = pageRot + pageRotation;

			String tempA = "" + a;
			String tempD = "" + d;
			String tempB = "" + b;
			String tempC = "" + c;
			// The sign is read from the string form, so -0.0 also counts as negative. A horizontal
			// flip takes precedence over a vertical one.
			if (tempA.charAt(0) == '-')
				flip = "fh";
			else if (tempD.charAt(0) == '-')
				flip = "fv";

			Log.w("ITextRenderListener", "renderImage: Page Rotation: " + pageRot);

			// A page rotation of 270, 180 or 90 overrides the matrix signs. A negative c selects
			// 270 even on an unrotated page.
			if (pageRot.equalsIgnoreCase("270") || tempC.charAt(0) == '-')
				rotate = 270;
			else if (pageRot.equalsIgnoreCase("180"))
				rotate = 180;
			else if (pageRot.equalsIgnoreCase("90") || tempB.charAt(0) == '-')
				rotate = 90;
			else
				rotate = 0;

			float dx = ctm.get(6);
			float dy = ctm.get(7);
			float imgWidth = 0;
			float imgHeight = 0;
			// For 90 and 270, the drawn width and height come from the off-diagonal entries c and
			// b.
			switch (rotate) {
				case 270:
					imgHeight = Math.abs(b);
					imgWidth = Math.abs(c);
					dx = dx + c;
					dy = pageHeight - dy - b;
					break;
				case 90:
					imgHeight = Math.abs(b);
					imgWidth = Math.abs(c);
					dy = pageHeight - dy;
					break;
				case 180:
				case 360:
					imgHeight = Math.abs(d);
					imgWidth = Math.abs(a);
					dy = pageHeight - dy - Math.max(d, 0);
					break;
				default:
					imgHeight = Math.abs(d);
					imgWidth = Math.abs(a);
					dy = pageHeight - dy - Math.max(d, 0);
			}
			drawBitmap(image.getImageAsBytes(), imgWidth, imgHeight, dx, dy, flip, rotate);
		} catch (IOException e) {
			Log.e("ITextRenderListener", "Failed to get the image", e);
		}
	}

	@Override
	public void modifyPath(PathConstructionRenderInfo renderInfo) {
		// Only a single segment is tracked. Op 1 starts it, op 2 sets its end only after a start,
		// and any other op discards both ends, so only the last segment of a subpath survives.
		switch (renderInfo.getOperation()) {
			case 1:
				float x1 = renderInfo.getSegmentData().get(0);
				float y1 = renderInfo.getSegmentData().get(1);
				pathStart = new Vector(x1, y1, 1.0f);
				pathEnd = null;
				break;
			case 2:
				float x2 = renderInfo.getSegmentData().get(0);
				float y2 = renderInfo.getSegmentData().get(1);
				if (pathStart != null) {
					pathEnd = new Vector(x2, y2, 1.0f);
				}
				break;
			default:
				pathStart = null;
				pathEnd = null;
				break;
		}
	}

	@Override
	public Path renderPath(PathPaintingRenderInfo renderInfo) {
		// Every exit clears the tracked segment, so the next path starts from a fresh start point.
		if (renderInfo.getOperation() == 0 || pathStart == null || pathEnd == null) {
			pathStart = null;
			pathEnd = null;
			return null;
		}
		// Half the line width goes on each side, so the rectangle spans the full width around the
		// segment.
		float width = renderInfo.getLineWidth() / 2.0f;

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		Vector s = pathStart.cross(renderInfo.getCtm());
		Vector e = pathEnd.cross(renderInfo.getCtm());

		// If the x co-ord changes, thicken the line vertically, otherwise thicken it horizontally.
		// This makes sure the line doesn't ever disappear because you have a height of zero.
		Vector subtracted = e.subtract(s);
		if (subtracted.get(0) != 0) {
			drawRect(s.get(0), s.get(1) + width, e.get(0), e.get(1) - width);
		} else {
			drawRect(s.get(0) - width, s.get(1), e.get(0) + width, e.get(1));
		}

		pathStart = null;
		pathEnd = null;
		return null;
	}

	@Override
	public void clipPath(int rule) {

	}

	// Private!

	private void drawBitmap(byte[] bytes, float dstWidth, float dstHeight, float x, float y, String invertMode, int flip) {
		Log.w("ITextRenderListener", "drawBitmap: dstWidth: " + dstWidth + ", dstHeight: " + dstHeight + ", x: " + x + ", y: " + y + ", Flip: " + invertMode + ", rotate: " + flip);
		Bitmap src = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		if (src == null) return;
		float left = x * scaleX;
		float top = y * scaleY;
		// Matrix Transform
		android.graphics.Matrix m = new android.graphics.Matrix();
		// The rotation is applied before the flip, so the flip acts in the rotated frame. Swapping
		// the two changes the result for 90 and 270.
		if (flip != 0) {
			m.postRotate(flip);
		}
		if ("fh".equals(invertMode)) {
			m.postScale(-1, 1);   // horizontal flip
		} else if ("fv".equals(invertMode)) {
			m.postScale(1, -1);   // vertical flip
		}
		Bitmap transformed = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
		// createBitmap can return the same instance. Recycling it then would destroy the bitmap
		// still in use. The same rule applies at the scaling step.
		if (transformed != src) {
			src.recycle();
		}

		// Scale the bitmap
		if (dstWidth == 0.0f || dstHeight == 0.0f) {
			// A zero target size falls back to the transformed bitmap's own pixel size, which is
			// still multiplied by the scale.
			dstWidth = transformed.getWidth();
			dstHeight = transformed.getHeight();
		}
		Bitmap dst = scaleBitmap(transformed, Math.round(dstWidth * scaleX),
				Math.round(dstHeight * scaleY));
		if (transformed != dst) {
			transformed.recycle();
		}

		// Paint the new bitmap right on the canvas
		canvas.drawBitmap(dst, left, top, paint);
		dst.recycle();
		Log.d("ITextRenderListener", "drawBitmap: " + left + " x " + top);
	}

	private Bitmap scaleBitmap(Bitmap src, int dstWidth, int dstHeight) {
		if (src.getWidth() != dstWidth || src.getHeight() != dstHeight) {
			try {
				// Try to create a scaled bitmap for the actual size.
				return Bitmap.createScaledBitmap(
						src,
						dstWidth,
						dstHeight,
						true
				);
			} catch (OutOfMemoryError error) {
				// The retry divides each side by 1.25, e.g. 1000x800 becomes 800x640. A second
				// OutOfMemoryError propagates.
				Log.e("ITextRenderListener", "scaleBitmap: out of memory. Reducing the size by half.", error);
				// In case of memory error, retry with both dimensions divided by 1.25.
				return Bitmap.createScaledBitmap(src,
						Math.round(dstWidth / 1.25f),
						Math.round(dstHeight / 1.25f),
						true);
			}
		} else {
			return src;
		}
	}

	private void drawText(TextRenderInfo renderInfo, boolean fillStroke) {
		LineSegment baseline = renderInfo.getBaseline();
		float x = baseline.getStartPoint().get(0);
		float y = baseline.getEndPoint().get(1);
		Vector baseStart = baseline.getStartPoint();
		Vector baseEnd = renderInfo.getAscentLine().getEndPoint();
		Rectangle textRect = new Rectangle(baseStart.get(0), baseStart.get(1), baseEnd.get(0), baseEnd.get(1));
		paint.setTextSize(textRect.getHeight() * scaleY);
		Typeface pdfTypeface = PDFTypeface.getTypeface(assetManager, renderInfo.getFont(), fillStroke);
		paint.setTypeface(pdfTypeface);

		// x comes from the baseline start and y from the baseline end.
		canvas.drawText(renderInfo.getText(), x * scaleX, Math.abs(y - pageHeight) * scaleY, paint);

	}

	private void drawRect(float x1, float y1, float x2, float y2) {
		canvas.drawRect(scaleX * x1, Math.abs(y1 - pageHeight) * scaleY, scaleX * x2,
				Math.abs(y2 - pageHeight) * scaleY, paint);
	}

	private int colorOrDefault(BaseColor color, int defaultColor) {
		return color != null ? color.getRGB() : defaultColor;
	}

}
