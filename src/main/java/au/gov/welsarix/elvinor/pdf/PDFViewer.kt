package au.gov.welsarix.elvinor.pdf

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import bolts.Continuation
import bolts.Task

import fr.castorflex.android.verticalviewpager.VerticalViewPager

import app.base.shared.modules.pdf.res.PdfLayoutIds
import app.base.shared.modules.pdf.res.ViewIds

import java.util.concurrent.Callable

class PDFViewer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

  /**
   * Path of the pdf file to show.
   */
  private var fileName: String? = null
  /**
   * The converter of the loaded pdf.
   */
  var pdfConverter: PDFConverter? = null
    private set
  private var loadListener: LoadListener? = null
  private val viewPager: VerticalViewPager
  private val pagerAdapter: PDFPagerAdapter
  private val viewPagerContainer: View
  private val errorView: View
  private val progressBar: View

  interface LoadListener {
    fun onLoaded()
  }

  init {
    val view = LayoutInflater.from(context).inflate(PdfLayoutIds.view_pdf_viewer, this, true)
    viewPager = view.findViewById<View>(ViewIds.viewPager) as VerticalViewPager
    viewPagerContainer = view.findViewById<View>(ViewIds.viewPagerContainer)!!
    errorView = view.findViewById<View>(ViewIds.errorView)!!
    progressBar = view.findViewById<View>(ViewIds.progressBar)!!
    // Keeps two pages on each side of the current one attached.
    viewPager.offscreenPageLimit = 2
    pagerAdapter = PDFPagerAdapter()
    viewPager.adapter = pagerAdapter
  }

  /**
   * Get the number of pages of the pdf if the pdf is loaded.
   *
   * @return  the number of pages of the pdf.
   */
  fun getNumberOfPages(): Int {
    return pdfConverter?.numberOfPages ?: 0
  }

  override fun onDetachedFromWindow() {
    // Cached bitmaps are recycled and the renderer released when the view leaves the window. The
    // converter reference itself is kept.
    pdfConverter?.run { close(true) }
    super.onDetachedFromWindow()
  }

  /**
   * Only fileName is restored; the file is not loaded again here.
   */
  override fun onRestoreInstanceState(state: Parcelable) {
    if (state is Bundle) {
      val bundle: Bundle = state
      fileName = bundle.getString(KEY_FILE_NAME)
      val superState = bundle.getParcelable<Parcelable>(KEY_SUPER_STATE)
      super.onRestoreInstanceState(superState)
    } else {
      super.onRestoreInstanceState(state)
    }
  }

  /**
   * The parent state is wrapped in the bundle so onRestoreInstanceState can unpack both.
   */
  override fun onSaveInstanceState(): Parcelable? {
    val bundle = Bundle()
    bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
    bundle.putString(KEY_FILE_NAME, fileName)
    return bundle
  }

  /**
   * Set the [PDFViewer.LoadListener] to be informed when the PDF file is loaded and has viewable pages.
   *
   * @param loadListener the load listener to be informed when the pdf is loaded.
   * @see PDFViewer.LoadListener
   */
  fun setLoadListener(loadListener: LoadListener) {
    this.loadListener = loadListener
  }

  /**
   * Load and parse the file, updating the current adapter.
   */
  fun loadFile(fn: String) {
    this.fileName = fn
    val previous = pdfConverter
    // Parsing runs off the UI thread. An exception from PDFConverter faults the task and leads to
    // the error branch.
    Task.callInBackground(Callable<Void?> {
      fileName?.run {
        // Caching is off, so each page render yields a new bitmap owned by the caller.
        pdfConverter = PDFConverter(context, resources.assets, this, false)
      }
      null
    }).continueWith(Continuation<Void?, Unit> {
      progressBar.visibility = View.GONE

      if (it.isFaulted || it.isCancelled) {
        Log.e(TAG, "Failed to load PDF.", it.error)
        viewPagerContainer.visibility = View.GONE
        errorView.visibility = View.VISIBLE
      } else {
        // A failed load keeps the previous converter in place, so only a replaced one is closed.
        previous?.close(true)
        viewPagerContainer.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        // The adapter gets this viewer only after loading succeeded, and before the listener is
        // told.
        pagerAdapter.setPdfViewer(this)
        loadListener?.onLoaded()
      }
    }, Task.UI_THREAD_EXECUTOR)

  }

  companion object {
    private const val TAG = "PDFViewer"
    private const val KEY_SUPER_STATE = "superState"
    private const val KEY_FILE_NAME = "fileName"
  }
}
