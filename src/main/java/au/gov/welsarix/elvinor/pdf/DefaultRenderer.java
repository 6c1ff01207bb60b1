package au.gov.welsarix.elvinor.pdf;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.opengl.GLES10;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;

/**
 * Renderer backed by PdfRenderer. Every entry point needs API 21.
 */
public class DefaultRenderer implements RendererInterface {

    private PdfRenderer pdfRenderer;

    @TargetApi(21)
    public DefaultRenderer(String path) throws Exception {
        // The read-only descriptor passes to PdfRenderer, which closes it when the renderer is
        // closed.
        ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            pdfRenderer = new PdfRenderer(parcelFileDescriptor);
        } catch (Exception e) {
            parcelFileDescriptor.close();
            throw e;
        }
    }

    @TargetApi(21)
    @Override
    public synchronized Bitmap renderPage(int pageIndex, float scale) throws Exception{
// Use `openPage` to open a specific page in PDF.
        PdfRenderer.Page page = pdfRenderer.openPage(pageIndex);
        Bitmap bitmap;
        try {

        // Page size is in points times scale. A 595x842 page at scale 2 gives 1190x1684 pixels.
        int outWidth = Math.round(page.getWidth() * scale);
        int outHeight = Math.round(page.getHeight() * scale);

        bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        // Filled white first, so page areas without a background are not left transparent.
        bitmap.eraseColor(0xFFFFFFFF);

        // Here, we render the page onto the Bitmap.
        // To render a portion of the page, use the second and third parameter. Pass nulls to get the default result.
        // Pass either RENDER_MODE_FOR_DISPLAY or RENDER_MODE_FOR_PRINT for the last parameter.
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        } finally {
            page.close();
        }

        // clamp bitmap size to fit within texture space
        return scaleToTextureSize(bitmap);
    }

    @TargetApi(21)
    @Override
    public int getPageCount() {
        return pdfRenderer.getPageCount();
    }

    @TargetApi(21)
    @Override
    public void close() {
        // Failures are logged, not thrown, so close never throws.
        try {
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
        } catch (Exception e) {
            Log.e("DefaultRenderer", "cleanUp: ",e);
        }
    }

    private Bitmap scaleToTextureSize(Bitmap bitmap) {
        int maxTextureSize = getMaxTextureSize();
        Log.d("DefaultRenderer", "checkTextureSize: " + maxTextureSize);

        int height = bitmap.getHeight();
        int width = bitmap.getWidth();

        // >= means a side equal to the limit is also resized. Both sides are scaled by the same
        // factor: 3000x1000 with a 2048 limit becomes 2048x682.
        boolean heightLargerThanMax = height >= maxTextureSize;
        boolean widthLargerThanMax = width >= maxTextureSize;

        if (widthLargerThanMax || heightLargerThanMax) {
            float scale = Math.min((float) maxTextureSize / width, (float) maxTextureSize / height);
            int newWidth = Math.max(1, (int) (width * scale));
            int newHeight = Math.max(1, (int) (height * scale));
            Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            // The unscaled bitmap is recycled and must not be used after this.
            bitmap.recycle();
            bitmap = newBitmap;
            Log.d("DefaultRenderer", "checkTextureSize: "+ newBitmap.getWidth()+"x"+newBitmap.getHeight());
        }

        return bitmap;
    }

    public static int getMaxTextureSize(){
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);

        // If the query leaves 0, for example with no current GL context, it is read once more.
        // After that, 2048 is used.
        if (maxSize[0]==0){
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        }

        return maxSize[0]!=0?maxSize[0]:2048;
    }

}
