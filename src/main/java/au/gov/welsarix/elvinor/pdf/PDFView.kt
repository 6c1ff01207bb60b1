/*
 * Shows one PDF page in a zoomable, fit-to-screen image view, with a progress bar until the page
 * arrives. setPage only stores the page index. setPDFViewer stores the viewer and starts loadPage
 * right away, so setPage must be called first for the right page to load. loadPage asks the
 * viewer's converter to render the page in the background, then applies the bitmap on the UI
 * thread.
 */
package au.gov.welsarix.elvinor.pdf

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import bolts.Continuation
import bolts.Task

import app.base.shared.modules.pdf.res.PdfLayoutIds
import app.base.shared.modules.pdf.res.ViewIds

import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

class PDFView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "PDFView"
    }

    private var page = 0
    private var pdfViewer: PDFViewer? = null
    private val imageView: ImageViewTouch
    private val progressBar: View

    init {
        val view = LayoutInflater.from(context).inflate(PdfLayoutIds.view_pdf_page, this, true)
        imageView = view.findViewById<View>(ViewIds.imageView) as ImageViewTouch
        imageView.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
        progressBar = view.findViewById<View>(ViewIds.progressBar)!!
    }

    fun setPDFViewer(pdfViewer: PDFViewer) {
        this.pdfViewer = pdfViewer
        loadPage()
    }

    /**
     * Only stores the index; nothing is rendered until loadPage runs.
     */
    fun setPage(page: Int) {
        this.page = page
    }

    /**
     * Does nothing when no viewer or no converter is set; pages are rendered at scale 2.5.
     */
    fun loadPage() {
        pdfViewer?.run { pdfConverter }
                ?.run { renderPage(page, 2.5f) }
                ?.continueWith(Continuation<Bitmap, Unit> {
                    // On failure only a log entry is written, and the progress bar stays visible.
                    if (it.isFaulted || it.isCancelled) {
                        Log.e(TAG, "Failed to get the page from pdf.", it.error)
                    } else {
                        it.result?.let {
                            imageView.setImageBitmap(it)
                            imageView.visibility = View.VISIBLE
                            progressBar.visibility = View.GONE
                        }
                    }
                }, Task.UI_THREAD_EXECUTOR)
    }
}
