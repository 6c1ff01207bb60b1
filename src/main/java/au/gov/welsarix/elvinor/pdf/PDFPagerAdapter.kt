package au.gov.welsarix.elvinor.pdf

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

/**
 * One [PDFView] per page of the PDF loaded in the given [PDFViewer]; empty until a viewer is set.
 */
class PDFPagerAdapter : PagerAdapter() {

    private var pdfViewer: PDFViewer? = null

    fun setPdfViewer(pdfViewer: PDFViewer) {
        this.pdfViewer = pdfViewer
        notifyDataSetChanged()
    }

    override fun getCount(): Int = pdfViewer?.getNumberOfPages() ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = PDFView(container.context)
        page.setPage(position)
        pdfViewer?.let { page.setPDFViewer(it) }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}
