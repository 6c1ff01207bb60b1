/*
 * The contract shared by the Pdfium-based and the platform PDF page renderers.
 */
package au.gov.welsarix.elvinor.pdf.renderer

import android.graphics.Bitmap

interface RendererInterface {

    fun getPageCount(): Int

    fun renderPage(page: Int, scale: Float): Bitmap

    fun cleanUp()

}
