/*
 * Shows a PDF whose URI arrives in the launching intent and reports the outcome to the caller
 * through custom result codes. onCreate reads an optional list index and the URI, and a missing
 * URI closes the screen at once with the error code. The index decides which options menu appears.
 * From that menu the user can delete, which returns the index to the caller, or share the file.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import analytics.Analytics
import analytics.FileUriHelper
import analytics.ShareIntentHelper
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.centrelinkexpressplus.R
import com.github.barteksc.pdfviewer.PDFView
import pdfview.PdfViewHandle
import java.io.File

class PdfAttachmentViewerActivity : UploadActivityBase() {

    /**
     * Index of the document in the caller's list, or -1 when the intent has none. It picks the
     * menu and is sent back on delete.
     */
    private var listPosition = -1
    /**
     * Assigned only when the URI extra is present. Sharing reads its path.
     */
    private lateinit var pdfUri: Uri
    /**
     * Time of the previous menu tap in milliseconds, whether it was accepted or ignored. The
     * initial 0 lets the first tap through.
     */
    private var lastClickTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.upload_activity_pdf_viewer)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Must run after setSupportActionBar, because setupToolbar skips the title and up arrow
        // when supportActionBar is null.
        setupToolbar()

        listPosition = intent.getIntExtra(PDF_INDEX_EXTRA_KEY, -1)

        val pdfFileUri: Uri? = intent?.let {
            // The typed getParcelableExtra overload needs API 33
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(PDF_FILE_URI_EXTRA_KEY, Uri::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(PDF_FILE_URI_EXTRA_KEY) as? Uri
            }
        }
        if (pdfFileUri != null) {
            pdfUri = pdfFileUri
            findViewById<PDFView>(R.id.pdfView).u(pdfFileUri)
                .b(PdfViewHandle(this, true))
                .a()
        } else {
            // Without a URI there is nothing to show, so the caller gets the error code and the
            // activity finishes.
            AppLogger.tag("PdfAttachmentViewerAct").d("$PDF_FILE_URI_EXTRA_KEY was not set when launching this activity")
            setResult(RESULT_CODE_VIEWING_UPLOAD_ERROR)
            finish()
        }
        // Back presses, including the toolbar navigation icon routed here by setupToolbar, also
        // finish with the error code.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CODE_VIEWING_UPLOAD_ERROR)
                finish()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // A negative index selects pdf_option_menu, and any index from 0 up selects
        // pdf_viewer_menu.
        if (listPosition < 0) {
            menuInflater.inflate(R.menu.pdf_option_menu, menu)
        } else {
            menuInflater.inflate(R.menu.pdf_viewer_menu, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Ignore taps that come within a second of the previous one
        val last = lastClickTime
        lastClickTime = System.currentTimeMillis()
        val delta = lastClickTime - last
        // Example: taps at 5000 ms and 5400 ms give a delta of 400, so the second tap is reported
        // as handled but does nothing. The stored time still moves on, so taps that keep coming
        // under a second apart all stay ignored.
        if (delta < 1000) return true

        when (item.itemId) {
            R.id.delete_pdf -> {
                val intent = Intent()
                // Uses the same key the index arrived under, so the caller can match the entry to
                // remove.
                intent.putExtra("list_pos", listPosition)
                setResult(RESULT_CODE_VIEW_DELETE_UPLOAD_DOCUMENT, intent)
                finish()
            }
            R.id.share_pdf -> {
                Analytics.trackEvent("UploadHistoryShare")
                // The URI's path becomes a File that FileUriHelper turns into a shareable URI. A
                // URI without a path shares nothing, and the tap still counts as handled.
                val path = pdfUri.path
                if (path != null) {
                    val uri = FileUriHelper.getUriForFile(this, File(path))
                    ShareIntentHelper.sharePdfFile(this, uri)
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    fun setupToolbar() {
        val appCompatActivity = this
        val supportActionBar = appCompatActivity.supportActionBar

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            appCompatActivity.onBackPressedDispatcher.onBackPressed()
        }

        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.title_pdf)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    companion object {
        private const val PDF_INDEX_EXTRA_KEY = "list_pos"
        private const val PDF_FILE_URI_EXTRA_KEY = "pdf_file_uri"
        /**
         * These codes are what the caller matches on. Neither equals the standard OK or cancelled
         * code.
         */
        private const val RESULT_CODE_VIEWING_UPLOAD_ERROR = 100001
        private const val RESULT_CODE_VIEW_DELETE_UPLOAD_DOCUMENT = 100002
    }
}
