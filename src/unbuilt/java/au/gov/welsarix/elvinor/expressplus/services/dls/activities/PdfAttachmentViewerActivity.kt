/*
 * Shows a PDF from a Uri in the launching intent and offers delete and share actions from the
 * toolbar menu. onCreate reads the record id, Uri and optional title extras, and loads the Uri
 * into the PDFView. Back presses and a missing Uri both go to finishWithResult. Menu clicks pass a
 * one-second debounce: delete asks for confirmation before removing the vault row, and share
 * builds a new Uri from the path.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.centrelinkexpressplus.R
import com.github.barteksc.pdfviewer.PDFView
import analytics.Analytics
import analytics.FileUriHelper
import analytics.ShareIntentHelper
import pdf.PdfLoadCallback

class PdfAttachmentViewerActivity : PdfAttachmentViewerActivityBase() {

    private lateinit var uri : Uri
    /**
     * Time of the previous menu click, updated on every click, including blocked ones.
     */
    private var lastOptionsClickTime = 0L
    /**
     * Vault row id from the "key" extra, or -1 when the extra is absent.
     */
    private var recordId: Long = -1

    /**
     * Used in the delete confirmation message when no "title" extra is supplied.
     */
    private var documentTitle : String = "this record"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.upload_activity_pdf_viewer)

        setSupportActionBar(findViewById(R.id.toolbar))
        setupToolbar()

        recordId = intent.getLongExtra("key", -1)
        // The typed getParcelable overload only exists from API 33
        val uri: Uri? = intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("pdf_file_uri", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("pdf_file_uri") as? Uri
            }
        }

        // Without a Uri there is nothing to show, so the screen closes through the same result
        // path as a back press.
        if (uri != null) {
            this.uri = uri
            findViewById<PDFView>(R.id.pdfView)
                .fromUri(uri)
                .b(PdfLoadCallback(this, true))
                .load()
        } else {
            AppLogger.tag("PdfAttachmentViewerAct").d("pdf_file_uri was not set when launching this activity")
            finishWithResult(true, 100001)
        }

        // Runs after setupToolbar, so a supplied title replaces its default "Document".
        intent.getStringExtra("title")?.let {
            documentTitle = it
            supportActionBar?.title = documentTitle
        }

        // Also catches the toolbar's navigation button, because setupToolbar forwards that button
        // to this dispatcher.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult(true, 100001)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.dls_pdf_viewer_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val now = System.currentTimeMillis()
        val prevMillis = lastOptionsClickTime
        lastOptionsClickTime = now

        // The timestamp is stored before this check, so taps stay blocked while they are under a
        // second apart. For taps at 0, 600 and 1300 ms, the second and third are blocked because
        // the gaps are 600 and 700 ms.
        if (now - prevMillis < 1000) {
            return true // Block this click
        } else {
            when (item.itemId) {
                R.id.delete_pdf -> {
                    confirmDelete(recordId)
                    return true
                }
                R.id.share_pdf -> {
                    Analytics.trackEvent(
                        "vaultShareEvent"
                    )

                    sharePdf(uri)
                    return true
                }
                else -> return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Posts a sticky confirmation whose message includes documentTitle; the record is deleted only
     * from its Yes action.
     */
    private fun confirmDelete(recordId: Long) {
        ConfirmEvent(
            null,
            getString(R.string.AreYouSureYouWantToDeleteThisRecord, documentTitle),
            true,
            false,
            getString(R.string.Yes),
            { deleteVaultItem(this@PdfAttachmentViewerActivity,recordId!!) },
            getString(R.string.No),
            null
        ).postSticky()
    }

    companion object {
        /**
         * The helper is closed in finally even if the delete throws, and the activity finishes
         * only when the delete returns normally.
         */
        private fun deleteVaultItem(activity: PdfAttachmentViewerActivity, recordId: Long) {
            val vaultDBHelper = VaultDBHelper(activity)
            val db = vaultDBHelper.writableDatabase

            try {
                db.delete("vault_items", "_id = $recordId", null)
            } finally {
                vaultDBHelper.close()
            }
            activity.finish()
        }
    }

    private fun setupToolbar() {
        val actionBar = supportActionBar
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        actionBar?.apply {
            title = "Document"
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Only the path of the Uri is used to build the shared Uri; a Uri without a path shares
     * nothing.
     */
    private fun sharePdf(pdfUri: Uri) {
        val filePath = pdfUri.path

        if(filePath != null) {
            val pdfUri = FileUriHelper.getUriForPath(this, filePath)
            ShareIntentHelper.sharePdfFile(this, pdfUri)
        }
    }
}
