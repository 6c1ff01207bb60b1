package au.gov.welsarix.elvinor.pdf

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.os.Build

import au.gov.welsarix.elvinor.pdf.renderer.BeforeLollipopRenderer
import au.gov.welsarix.elvinor.pdf.renderer.DefaultRenderer
import au.gov.welsarix.elvinor.pdf.renderer.RendererInterface

import bolts.Task

import java.util.concurrent.Callable

@SuppressLint("NewApi")
class PDFConverter @Throws(Exception::class)
constructor(
    context: Context?,
    assetManager: AssetManager,
    filePath: String,
    /**
     * Set whether to use cache or not. Consider the trade offs of enabling caching against errors on low memory devices.
     */
    var cacheEnabled: Boolean
) {

    /**
     * Instantiates a new pdf converter.
     *
     * @param assetManager       the assets manager.
     * @param filePath           the file path.
     * @param cacheEnabled       whether to use cache or not.
     * @throws Exception the exception.
     */
    @Throws(Exception::class)
    constructor(assetManager: AssetManager, filePath: String, cacheEnabled: Boolean) : this(null, assetManager, filePath, cacheEnabled) {}

    internal val renderer: RendererInterface
    internal val bitmaps = ArrayList<Bitmap>()

    /**
     * Gets the number of pages.
     *
     * @return the number of pages.
     */
    val numberOfPages: Int
        get() = renderer.getPageCount()

    init {
        // Lollipop and later always use DefaultRenderer. Earlier versions use
        // BeforeLollipopRenderer only when a context was given, and fall back to DefaultRenderer
        // otherwise.
        renderer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DefaultRenderer(filePath)
        } else context?.let { BeforeLollipopRenderer(it, filePath) } ?: DefaultRenderer(filePath)

        // With caching on, pageCount is read once at construction and the value is discarded.
        if (this.cacheEnabled) {
            renderer.getPageCount()
        }
    }

    /**
     * Render page task. The bitmap result from this task is allocated on the heap and requires that the caller recycles the bitmap.
     * @param pageNumber    the page number (starting from 0).
     * @param scale         the scale of the page.
     * @return the task producing the bitmap of the page decoded from the file. The task faults with an
     * [IllegalArgumentException] if a page number is asked for that doesn't exist.
     */
    fun renderPage(pageNumber: Int, scale: Float): Task<Bitmap> {
        return synchronized(bitmaps) {
            Task.callInBackground(Callable<Bitmap> {
                // Only the upper bound is checked; pages count from 0.
                if (pageNumber >= renderer.getPageCount()) {
                    throw IllegalArgumentException("ERROR_PAGE_NUMBER_NOT_IN_VALID_RANGE")
                }
                // Without caching, every call renders a new bitmap that the caller must recycle.
                if (!cacheEnabled) {
                    renderer.renderPage(pageNumber, scale)
                } else synchronized(bitmaps) {
                    // getOrNull gives null past the end of the list, so an unseen page is
                    // rendered. A bitmap recycled by close is rendered again too.
                    var bitmap: Bitmap? = bitmaps.getOrNull(pageNumber)
                    if (bitmap == null || bitmap.isRecycled) {
                        bitmap = renderer.renderPage(pageNumber, scale)
                        // Slots before pageNumber are filled with recycled placeholders, which are
                        // rendered again when asked for.
                        while (bitmaps.size < pageNumber) {
                            bitmaps.add(Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8).apply { recycle() })
                        }
                        // An existing slot is replaced. Otherwise pageNumber equals size here, so
                        // add appends the page.
                        if (pageNumber < bitmaps.size) {
                            bitmaps[pageNumber] = bitmap
                        } else {
                            bitmaps.add(pageNumber, bitmap)
                        }
                    }
                    bitmap
                }
            })
        }
    }

    /**
     * Close the cache and recycle the bitmaps.
     *
     * @param recycleBitmaps Set whether to recycle the bitmaps or not. If another thread has a reference to a bitmap and tries to use after being recycled causing an exception.
     */
    fun close(recycleBitmaps: Boolean) = synchronized(bitmaps) {
        // Only cached bitmaps are recycled here; uncached ones belong to the callers that received
        // them.
        if (recycleBitmaps && cacheEnabled && !bitmaps.isEmpty()) {
            for (bitmap in bitmaps) {
                bitmap.recycle()
            }
        }

        // The list is cleared even when bitmaps are not recycled, so later renders start from an
        // empty cache.
        bitmaps.clear()
        renderer.cleanUp()
    }
}
