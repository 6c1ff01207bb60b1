package au.gov.welsarix.elvinor.pdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.itextpdf.text.pdf.PdfReader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Test fixture: Robolectric has no native pdfium behind android.graphics.pdf.PdfRenderer, so this
 * shadow reads the document with iText (page count and page sizes in points). Drawing is left to
 * Robolectric's legacy graphics, which draws nothing.
 */
@Implements(PdfRenderer.class)
public class ShadowItextPdfRenderer {

    @RealObject
    private PdfRenderer realRenderer;
    private PdfReader reader;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        reader = new PdfReader(new FileInputStream(input.getFileDescriptor()));
    }

    @Implementation
    protected int getPageCount() {
        return reader.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= reader.getNumberOfPages()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        return Shadow.newInstance(PdfRenderer.Page.class,
                new Class<?>[]{PdfRenderer.class, int.class}, new Object[]{realRenderer, index});
    }

    @Implementation
    protected void close() {
        reader.close();
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private int width;
        private int height;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            ShadowItextPdfRenderer shadow = Shadow.extract(renderer);
            width = Math.round(shadow.reader.getPageSize(index + 1).getWidth());
            height = Math.round(shadow.reader.getPageSize(index + 1).getHeight());
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
