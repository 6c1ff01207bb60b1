package au.gov.welsarix.centrelinkexpressplus.activities.secure

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.BmPdfFragmentWithActionBar
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Attachment
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BmPDFActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    private val session = Session("c1", "g1", "http://localhost/", "2026-12-15", RemoteConfig("[]"))
    private val controllers = mutableListOf<ActivityController<*>>()

    /** A resumed activity stays registered on the shared event bus: close each one. */
    @After
    fun closeActivities() {
        controllers.forEach { it.pause().stop().destroy() }
    }

    private fun open(intent: Intent): BmPDFActivity =
        Robolectric.buildActivity(BmPDFActivity::class.java, intent).also { controllers += it }.setup().get()

    private fun pdfFile(): File = File(context.filesDir, "letter.pdf").apply { writeBytes(byteArrayOf(1, 2, 3)) }

    private fun letter(vararg attachments: Attachment) = Letter().apply {
        letterId = "L-42"
        description = "Payment summary"
        url = "http://localhost/letter.pdf"
        setAttachments(attachments.toList())
    }

    private fun shownFragment(activity: BmPDFActivity): Fragment? {
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentById(R.id.fragmentHolder)
    }

    @Test
    fun aStoredLetterOpensWithTheInboxCountAsBackLabelAndNoAttachmentButton() {
        val item = VaultItem(title = "Payment summary", date = Date(), status = VaultDBHelper.Status.DOWNLOADED,
            type = VaultDBHelper.Type.LETTER, filePath = pdfFile().path)
        val model = DLSModel("crn", "gsk", "http://localhost/", item)
        val activity = open(BmPDFActivity.createIntent(3, context, session, model, letter()))

        val fragment = shownFragment(activity)
        assertTrue(fragment is BmPdfFragmentWithActionBar)
        val toolbar = activity.findViewById<BmToolbar>(R.id.bm_inbox_toolbar_view_letter)
        // opened from the inbox: the title is the letter id, the back label the inbox with its count
        assertEquals("L-42", toolbar.mainLabel.toString())
        assertEquals("Inbox (3)", toolbar.upNavButton?.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.attachment_btn).visibility)
    }

    @Test
    fun aLetterOpenedFromAnotherScreenIsTitledByItsDescriptionAndOffersItsAttachments() {
        val item = VaultItem(title = "Payment summary", date = Date(), status = VaultDBHelper.Status.DOWNLOADED,
            type = VaultDBHelper.Type.LETTER, filePath = pdfFile().path)
        val model = DLSModel("crn", "gsk", "http://localhost/", item)
        val attachment = Attachment().apply { description = "Schedule"; url = "http://localhost/schedule.pdf" }
        val intent = BmPDFActivity.createIntentWithFragmentName(0, context, session, model, letter(attachment), "Payments")
        val activity = open(intent)
        shownFragment(activity)

        assertEquals("Payment summary", activity.findViewById<BmToolbar>(R.id.bm_inbox_toolbar_view_letter).mainLabel.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.attachment_btn).visibility)
    }

    @Test
    fun withoutAVaultItemWithAFileTheScreenCloses() {
        val noFile = VaultItem(date = Date(), status = VaultDBHelper.Status.DOWNLOADED, type = VaultDBHelper.Type.LETTER)
        val activity = open(BmPDFActivity.createIntent(0, context, session, DLSModel("crn", "gsk", "http://localhost/", noFile), letter()))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSharedDocumentAsksForANameAndAnEmptyNameIsRefused() {
        val item = VaultItem(title = "Scan", date = Date(), status = VaultDBHelper.Status.CAPTURED,
            type = VaultDBHelper.Type.DOCUMENT, filePath = pdfFile().path)
        val open = BmPDFActivity.createIntent(0, context, session, DLSModel("crn", "gsk", "http://localhost/", item), letter())
        val controller = Robolectric.buildActivity(BmPDFActivity::class.java, open).also { controllers += it }.setup()
        // the share arrives at the running letter screen
        controller.newIntent(Intent("au.gov.welsarix.centrelinkexpressplus.intent.action.SEND")
            .putExtra("dhsVaultItem", item).putExtra("dhsVaultItemName", "Scan"))
        val activity = controller.get()
        shownFragment(activity)

        val name = activity.findViewById<EditText>(R.id.tiet_text_field_id)
        name.setText("")
        activity.findViewById<View>(R.id.bSave).performClick()
        ShadowLooper.idleMainLooper()

        val field = name.parent.parent as TextInputLayout
        assertEquals("Document name cannot be empty.", field.error.toString())
        assertFalse(activity.isFinishing)
    }
}
