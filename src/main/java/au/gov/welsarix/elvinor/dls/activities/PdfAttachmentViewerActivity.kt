package au.gov.welsarix.elvinor.dls.activities

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener

import com.github.barteksc.pdfviewer.PDFView

import app.core.shared.ui.strings.NotificationStrings
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import analytics.Analytics
import app.core.shared.integration.FileShareHelper
import app.core.shared.integration.DocumentViewer

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle

class PdfAttachmentViewerActivity : CustomActivity() {
    /**
     * Stays -1 when the "key" extra is absent, and that value is passed to confirmDelete.
     */
    private var recordId: Long = -1L

    // you need some way of getting a human readable name for the item, so that the delete confirmation
    // message displays the item name
    private var title: String = "this record"

    // store last click time used for preventing multiple accidental clicks
    private var mLastClickTime: Long = 0L
    private lateinit var uri: Uri

    fun confirmDelete(vaultRecordId: Long) {
        ConfirmEvent(
                null,
                getString(NotificationStrings.deleteConfirmation, title),
                true,
                false,
                getString(NotificationStrings.deleteLabel),
                // Event when the user presses the confirm button
                object : OnClickListener {
                    override fun onClick() {
                        val vaultHelper = VaultDBHelper(this@PdfAttachmentViewerActivity)
                        try {
                            val dbHelper = vaultHelper.writableDatabase
                            // Runs only on confirm. Cancel passes null and leaves the row. The
                            // activity finishes after deleting.
                            dbHelper.delete("vault_items", "_id = $vaultRecordId", null)
                        } finally {
                            vaultHelper.close()
                        }
                        finish()
                    }
                },
                getString(NotificationStrings.cancelLabel),
                null
        ).postSticky()
    }

    private fun setupToolbar() {
        val actionBar = supportActionBar

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        // update the navBar's navigation (hamburger/back) icon
        toolbar.setNavigationOnClickListener { onBackPressed() }

        if (actionBar != null) {
            actionBar.title = "Document"
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun shareFile(uri: Uri) {
        // A Uri without a path is ignored and nothing is shared.
        val path = uri.path ?: return

        val shareUri = FileShareHelper.getShareableUri(this@PdfAttachmentViewerActivity, path)

        DocumentViewer.share(this@PdfAttachmentViewerActivity, shareUri)
    }

    override fun onBackPressed() {
        // Same result code as the missing-URI exit in onCreate.
        setResult(100001)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set our content
        setContentView(R.layout.activity_pdf_attachment_viewer)

        // Must precede setupToolbar so supportActionBar is non-null there.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // setup hamburger nav and title
        setupToolbar()

        val nullableId = intent.getLongExtra("key", -1)
        recordId = nullableId

        val getUri = intent?.extras?.getParcelable<Uri?>("pdf_file_uri")

        // we need to retrieve pdf path that was passed in!
        if (getUri != null) {
            // cache our passed in uri
            uri = getUri
            val pdfView = findViewById<PDFView>(R.id.pdfView)
            pdfView
                    .fromUri(getUri)
                    .scrollHandle(DefaultScrollHandle(this, true))
                    .load()
        } else {
            // pdf file uri was null.. not good!
            // log an error then immediately finish

            Logger.withTag("PdfAttachmentViewerAct").error("pdf_file_uri was not set when launching this activity")

            setResult(100001)
            finish()
        }

        // use human friendly title
        val title = intent?.getStringExtra("title")

        // Replaces both the "Document" bar title and the name shown in the delete confirmation.
        if (title != null) {
            this.title = title

            val supportActionBar = supportActionBar
            supportActionBar?.setTitle(title)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // attach our menu to the navigation bar
        menuInflater.inflate(R.menu.menu_pdf_attachment_viewer, menu)

        return true
    }

    // when the user has clicked on the delete icon, trigger the deletion dialogue
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Preventing multiple clicks, using threshold of 1 second
        val lastClickTime = mLastClickTime
        // The timestamp is updated on every press, including ignored ones. Repeated presses under
        // 1000 ms apart keep being ignored. The first press always passes because the field starts
        // at 0.
        mLastClickTime = System.currentTimeMillis()
        if (mLastClickTime - lastClickTime < 1000) {
            return true
        }

        return when (item.itemId) {
            R.id.action_delete -> {
                // issue the delete request
                confirmDelete(recordId)

                true
            }
            R.id.action_share -> {
                Analytics.trackEvent("vaultShareEvent")
                shareFile(uri)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
