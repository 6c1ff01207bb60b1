/*
 * Renders each page of a converter in turn, blocking on each task and throwing on the first one
 * that is faulted or cancelled. With caching off it returns a new list in page order; with caching
 * on it returns the converter's own bitmaps list.
 */
package au.gov.welsarix.elvinor.pdf

import android.graphics.Bitmap

import java.util.concurrent.Callable

class PagesCallable(private val converter: PDFConverter, private val scale: Float) : Callable<ArrayList<Bitmap>?> {

    @Throws(Exception::class)
    override fun call(): ArrayList<Bitmap>? {
        val pages = if (converter.cacheEnabled) {
            null
        } else {
            ArrayList<Bitmap>()
        }

        for (i in 0 until converter.renderer.getPageCount()) {
            val task = converter.renderPage(i, scale)
            task.waitForCompletion()
            if (task.isCancelled || task.isFaulted) {
                throw Exception("ERROR_CONVERTING_PAGE_$i", task.error)
            }
            if (!converter.cacheEnabled) {
                pages!!.add(task.result)
            }
        }
        return if (converter.cacheEnabled) converter.bitmaps else pages
    }

}
