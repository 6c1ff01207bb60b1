/*
 * Renders a page to a Bitmap at a scale, reports the page count, and releases resources.
 */
package au.gov.welsarix.elvinor.pdf;

import android.graphics.Bitmap;

public interface RendererInterface {

    Bitmap renderPage(int pageIndex, float scale) throws Exception;

    int getPageCount();

    void close();
}
