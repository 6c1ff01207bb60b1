/*
 * Displays a PDF whose URI comes in the launching intent and offers share, save and delete actions
 * from the toolbar menu. onCreate reads the "list_pos" and "pdf_file_uri" extras; if the URI is
 * missing, the activity finishes with result 100001. The list position decides which menu is
 * inflated. Delete returns 100002 with the position so the caller can remove the entry, while back
 * and toolbar navigation return 100001. A menu click that comes within a second of the previous
 * click is dropped.
 */
package au.gov.welsarix.elvinor.uploaddocuments.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import au.gov.welsarix.elvinor.common.utils.FileUtils
import com.github.barteksc.pdfviewer.PDFView
import app.core.common.analytics.actions.NotificationPublisher
import app.common.core.feature.resources.R
import app.common.core.feature.storage.DocumentSaver
import app.common.core.files.FileSharer
import app.base.core.files.FileUriProvider
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import java.io.File

class PdfAttachmentViewerActivity : AppCompatActivity() {

    /**
     * Stays -1 when no "list_pos" extra was passed, which makes onCreateOptionsMenu show the
     * share-only menu.
     */
    private var listPosition: Int = -1
    /**
     * Updated on every click, including ignored ones, so a run of rapid taps stays ignored until a
     * full second passes between two of them.
     */
    private var lastClickTime: Long = 0
    /**
     * Assigned only when the URI extra exists; without it the activity finishes, so the menu
     * handlers can rely on it being set.
     */
    private lateinit var pdfUri: Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_attachment_viewer)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setupToolbar()

        listPosition = intent.getIntExtra("list_pos",-1)

        //set the file to PdfView
        intent?.extras?.getParcelable<Uri>("pdf_file_uri")?.let {
            pdfUri = it
            val configurator = findViewById<PDFView>(R.id.pdfView).fromUri(it)
            configurator.scrollHandle(DefaultScrollHandle(this, true))
            configurator.load()
        } ?: run {
            Logger.tag("PdfAttachmentViewerAct").error("pdf_file_uri was not set when launching this activity")
            // Uses the same code as a back press, so the caller sees a missing file the same way
            // as the user leaving.
            setResult(100001)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (listPosition < 0) {
            menuInflater.inflate(R.menu.main_menu_activity_share_only, menu)
        } else {
            menuInflater.inflate(R.menu.main_menu_activity_context, menu)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastTime: Long = lastClickTime
        lastClickTime = currentTime
        // For example, clicks at 5000 and 5800 ms differ by 800, so the second is ignored, yet
        // lastClickTime becomes 5800 and a click at 6500 is ignored as well.
        if (currentTime - lastTime < 1000) {
            //ignore menu clicks within 1 sec
            return true
        }

        when(item.itemId) {
            R.id.action_share -> {
                NotificationPublisher.getInstance().enterAction("UploadHistoryShare").leaveAction()
                // Only the URI's path is kept and turned into a File, which FileUriProvider
                // converts into a URI for sharing; a URI with no path shares nothing.
                val fileUri = pdfUri.path?.let {
                    FileUriProvider.getUriForFile(this, File(it))
                }
                fileUri?.let {
                    FileSharer.shareFile(this, it)
                }

            }
            R.id.action_save -> {
                NotificationPublisher.getInstance().enterAction("UploadHistorySave").leaveAction()
                Toast.makeText(this, R.string.saving_document, Toast.LENGTH_SHORT)
                    .show()
                // The current millisecond time is used as a prefix, giving each saved copy its own
                // file name.
                DocumentSaver.saveFile(pdfUri, "${System.currentTimeMillis()}_Document.pdf", FileUtils.Folder.Documents, false)
            }

            R.id.action_delete -> {
                val intent = Intent()
                intent.putExtra("list_pos", listPosition)
                // The position lets the caller know which entry to delete, and 100002 separates
                // this case from the 100001 used for back and a missing file.
                setResult(100002, intent)
                finish()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun setupToolbar() {
        val supportActionBar =  supportActionBar
        // Toolbar navigation goes through onBackPressed so that it sets the same result code as
        // the system back button.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.title_view_file)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onBackPressed() {
        setResult(100001)
        finish()
    }
}
