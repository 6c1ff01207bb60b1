/*
 * Fragment that shows a PDF in a PDFViewer under a custom action bar with back, options and an
 * optional upload button. newInstance packs the path, upload flag and title into the arguments,
 * which onCreateView reads to load the file and build the bar. Clicks go to an ActionBarListener.
 * Once the file loads, the first page is rendered and handed to a PreviewListener, and
 * getPreviewBitmap renders it again on demand.
 */
package au.gov.welsarix.elvinor.dls.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.shared.ui.module.R
import app.core.shared.ui.support.fragment.ActionBarFragment
import common.util.android.view.input.keyboard.FontScaler
import au.gov.welsarix.elvinor.pdf.PDFViewer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PDFFragmentWithActionBar: ActionBarFragment() {

    /**
     * Read at click time, so it can be set before or after onCreateView; setting it again,
     * including through setBackListener, replaces the previous one.
     */
    private var actionBarListener: ActionBarListener? = null

    private var previewListener: PreviewListener? = null
    private var pdfViewer: PDFViewer? = null

    var uploadEnabled: Boolean = false
        private set

    private var title: String? = null
    private var titleView: TextView? = null

    /**
     * Renders page 0 with argument 2f and blocks the calling thread until the task finishes;
     * returns null when there is no converter, when waiting throws, or when the task is cancelled
     * or faulted.
     */
    fun getPreviewBitmap(): Bitmap? {
        pdfViewer?.pdfConverter?.let {
            val task = pdfViewer?.pdfConverter?.renderPage(0, 2f)

            try {
                task?.waitForCompletion()
            } catch (e: Exception) {
                Logger.tag(logTag).error(e, "Failed to get Preview")
                return null
            }

            if (task != null && (task.isCancelled || task.isFaulted)) {
                Logger.tag(logTag).error(task.error, "Failed to get Preview")
                return null
            }

            return task?.result
        }

        return null
    }

    companion object {

        private val showUploadKey = "showUpload"
        private val titleKey = "title"

        private val fileNameKey = "fileName"

        @JvmField
        val logTag = "PDFFragWithAB"

        /**
         * The file path is stored under fileNameKey even when null, but under argUrl only when
         * non-null; onCreateView reads only fileNameKey, showUploadKey and titleKey.
         */
        @JvmStatic
        fun newInstance(url: String?, showUpload: Boolean, title: String?): PDFFragmentWithActionBar {
            val pdfFragment = PDFFragmentWithActionBar()

            val bundle = Bundle()
            url?.let {
                bundle.putString("argUrl", url)
            }
            bundle.putString(fileNameKey, url)
            bundle.putBoolean(showUploadKey, showUpload)
            bundle.putString(titleKey, title)
            pdfFragment.arguments = bundle

            return pdfFragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
        ): View? {
        val view = inflater.inflate(R.layout.dls_fragment_pdf_actionbar, container, false)

        // The as? cast leaves pdfViewer null if the view is not a PDFViewer, which turns the later
        // loadFile and render calls into no-ops.
        pdfViewer = view.findViewById<View>(R.id.pdfViewer) as? PDFViewer

        val uploadButton: View = view.findViewById(R.id.upload)
        // A missing showUpload argument reads as false, so the button is hidden unless upload was
        // requested.
        uploadButton.visibility = if (arguments?.getBoolean(showUploadKey) == true) View.VISIBLE else View.GONE

        val fileName = arguments?.getString(fileNameKey)
        title = arguments?.getString(titleKey)

        setupActionBar(view)

        uploadButton.setOnClickListener {
            actionBarListener?.onUploadClicked()
        }

        // With no file name the viewer stays empty and no load listener is set, so no preview is
        // ever produced.
        fileName?.let {
            pdfViewer?.loadFile(it)
            // Once the PDF has loaded, render its first page and hand it to the preview listener.
            pdfViewer?.setLoadListener(object : PDFViewer.LoadListener {

                override fun onLoaded() {
                    // Launched on the main dispatcher, so the render is started from the main
                    // thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        pdfViewer?.pdfConverter?.also{ converter->
                            converter.renderPage(0, 2.0f)?.continueWith {
                                // A failed or cancelled render is only logged; the preview
                                // listener is not called.
                                if (it.isFaulted || it.isCancelled) {
                                    Logger.tag(logTag).error(it.error, "Failed to get the preview.")
                                    return@continueWith null
                                }

                                it.result?.let {
                                    previewListener?.onPreviewCreated(it)
                                }

                                return@continueWith null
                            }
                        }
                    }
                }
            })
        }

        return view
    }

    fun setPreviewListener(onPreviewCreatedListener: PreviewListener) {
        this.previewListener = onPreviewCreatedListener
    }

    /**
     * Sizes the bar to full width with the height from actionBarHeight, then wires the back and
     * options clicks and shows the stored title, using an empty string when it is null or empty.
     */
    private fun setupActionBar(view: View) {
        val actionBar: View = view.findViewById(R.id.action_bar)

        actionBar.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            this.actionBarHeight()
        )

        actionBar.findViewById<View>(R.id.action_bar_back).setOnClickListener{
            activity?.onBackPressed()
        }

        actionBar.findViewById<View>(R.id.action_bar_options).setOnClickListener{
            actionBarListener?.onOptionsClicked()
        }

        titleView = actionBar.findViewById<View>(R.id.action_bar_title) as? TextView
        titleView?.text = if (TextUtils.isEmpty(title)) "" else title
    }

    /**
     * Only changes the view: before onCreateView titleView is null and the call has no effect, and
     * the title field keeps the argument value.
     */
    fun setTitle(title: String) {
        titleView?.text = title
    }

    fun setActionBarListener(onOptionsClickedListener: ActionBarListener) {
        this.actionBarListener = onOptionsClickedListener
    }

    override fun actionBarHeight() : Int {
        return FontScaler.getInstance().getActionBarHeight(activity)
    }

    /**
     * Whether the document has been saved to the vault from this viewer.
     */
    private var saved = false

    fun isSaved(): Boolean = saved

    /** The viewed file, or null when none was given. */
    fun filePathOrNull(): String? = arguments?.getString(fileNameKey)

    /** Marks the document saved and shows the title it was saved under. */
    fun onSaveSucceeded(title: String) {
        saved = true
        setTitle(title)
    }

    /** The upload button hands over to the listener. */
    fun setBackListener(listener: Listener) {
        // Only upload clicks reach listener; options clicks are ignored.
        setActionBarListener(object : ActionBarListener {
            override fun onUploadClicked() = listener.onUpload()
            override fun onOptionsClicked() {}
        })
    }

    interface Listener {
        fun onUpload()
    }

    interface ActionBarListener {
        fun onUploadClicked()
        fun onOptionsClicked()
    }

    interface PreviewListener {
        fun onPreviewCreated(bitmap: Bitmap?)
    }
}
