package au.gov.welsarix.elvinor.pdf.itext;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.opengl.GLES10;
import android.util.Log;

import au.gov.welsarix.elvinor.pdf.RendererInterface;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;

import java.io.IOException;

/**
 * Page numbers given to this class are zero-based, and each call to the reader adds one.
 */
public class ITextRenderer implements RendererInterface {

	private AssetManager assetManager;
	private PdfReader reader;
	private PdfReaderContentParser contentParser;

	static {
		// This static flag is set once when the class loads and applies to every reader.
		PdfReader.unethicalreading = true;
	}

	public ITextRenderer(AssetManager assetManager, String fileName) throws IOException {
		this(new PdfReader(fileName), assetManager);
	}

	public ITextRenderer(PdfReader reader, AssetManager assetManager) {
		this.reader = reader;
		this.assetManager = assetManager;
		this.contentParser = new PdfReaderContentParser(reader);
	}

	@Override
	public Bitmap renderPage(int page, float scale) throws Exception {
		Rectangle rectangle = reader.getPageSize(page + 1);
		ITextRenderListener renderListener =
				new ITextRenderListener(assetManager, rectangle, scale, reader.getPageRotation(page + 1));
		contentParser.processContent(page + 1, renderListener);
		return checkTextureSize(renderListener.getBitmap());
	}

	@Override
	public int getPageCount() {
		return reader == null ? 0 : reader.getNumberOfPages();
	}

	@Override
	public void close() {
		if (reader != null) {
			reader.close();
		}
	}

	// private

	private Bitmap checkTextureSize(Bitmap source) {
		int max = getMaxTextureSize();
		Log.d("ITextRenderer", "checkTextureSize: " + max);

		int width = source.getWidth();
		int height = source.getHeight();
		// With >=, a side exactly equal to max is also rescaled. Each side is clamped on its own,
		// so the aspect ratio can change: 3000x1500 with max 2048 becomes 2048x1500.
		boolean widthGreater = width >= max;
		boolean heightGreater = height >= max;
		if (widthGreater || heightGreater) {
			// Try to scale.
			Bitmap dst = Bitmap.createScaledBitmap(source,
					widthGreater ? max : width,
					heightGreater ? max : height,
					true);
			source.recycle();
			source = dst;
			Log.d("ITextRenderer", "checkTextureSize: " + dst.getWidth() + "x" + dst.getHeight());
		}

		return source;
	}

	/**
	 * Get Maximum texture size
	 *
	 * @return OpenGL Max Texture size
	 */
	private static int getMaxTextureSize() {
		// This gets the 'max texture size' supported by the device

		int[] maxSize = new int[1];
		// The query needs a current GL context. Without one it yields 0, which is queried once
		// more and then replaced by 2048.
		GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);

		// Query once more if the first attempt returned 0.
		if (maxSize[0] == 0) {
			GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
		}

		if (maxSize[0] != 0) {
			return maxSize[0];
		}

		//--default max size
		return 2048;
	}
}
