package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import au.gov.welsarix.jscore.model.Session
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The attachments screen: the upload choices, a picked PDF in the list, and the next rule. */
@RunWith(RobolectricTestRunner::class)
class AttachmentsScreenTest {

    @get:Rule
    val folder = TemporaryFolder()

    private var controller: ActivityController<UploadDocumentsActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the flow with a stand-in for its script (see UploadDocumentsScreensTest). */
    private fun start(): UploadDocumentsActivity {
        val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))
        val intent = UploadDocumentsActivity.createIntent(RuntimeEnvironment.getApplication(), session)
        val activity = Robolectric.buildActivity(UploadDocumentsActivity::class.java, intent).setup()
            .also { controller = it; idle() }.get()
        activity.viewModel.jsEngine.loadScript(
            """
            this['$CONTEXT'] = {
                values: {
                    'attachments.documentName': 'Payslip',
                    'attachments.submitButton': { label: 'Next', onTapped: 'attachmentsNext' },
                    'cancelButton': { label: 'Cancel', onTapped: 'cancel' }
                },
                last: null,
                observe: function (callback, properties) {
                    var result = {};
                    for (var key in properties) { result[key] = this.values[properties[key]]; }
                    callback(result);
                    return 'obs-' + Object.keys(properties).join('+');
                },
                unobserve: function () {},
                dispatchAction: function (name) { this.last = name; }
            };
            """.trimIndent(), CONTEXT
        )
        return activity
    }

    private fun enter(activity: UploadDocumentsActivity, state: String) {
        activity.viewModel.getObservableProperty().handleJavaScriptCallbackForState(state)
        idle()
        idle()
    }

    private fun lastAction(activity: UploadDocumentsActivity): Any? {
        val engine = activity.viewModel.jsEngine
        return engine.getProperty(engine.getLibraryContext(CONTEXT), "last")
    }

    private fun screen(activity: UploadDocumentsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.upload_documents_container)!!

    /** The rows of the list as their views show them. */
    private fun rows(activity: UploadDocumentsActivity): List<View> {
        val recycler = screen(activity).requireView().findViewById<RecyclerView>(R.id.attachmentsRecycler)
        val adapter = recycler.adapter!!
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(recycler, adapter.getItemViewType(position))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
            holder.itemView
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun button(rows: List<View>, label: String) = rows.filterIsInstance<Button>().single { it.text == label }

    private fun pdf(name: String): File =
        folder.newFile(name).also { file ->
            val document = Document()
            PdfWriter.getInstance(document, FileOutputStream(file))
            document.open()
            document.add(Paragraph("Payslip"))
            document.close()
        }

    /** Hands the screen the picker's answer, as the picked document's app returns it. */
    private fun pickPdf(activity: UploadDocumentsActivity, file: File) {
        screen(activity).onActivityResult(1001, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        controller!!.pause().resume()
        idle()
    }

    @Test
    fun withoutAttachmentsTheScreenOffersPhotoAndDocumentAndNextSaysOneIsNeeded() {
        val activity = start()
        enter(activity, "ATTACHMENTS")
        assertTrue(screen(activity) is AttachmentsFragment)

        val rows = rows(activity)
        assertEquals(listOf("Add your document", "Payslip", "Take or choose a photo", "Choose a PDF document", "Next", "Cancel"),
            rows.flatMap { texts(it) })

        button(rows, "Next").performClick()
        idle()
        assertNull(lastAction(activity))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("Add at least one photo or PDF document before you go on."))
    }

    @Test
    fun aPickedPdfIsListedWithItsShareOfTheLimitAndNextGoesOn() {
        val activity = start()
        enter(activity, "ATTACHMENTS")

        pickPdf(activity, pdf("payslip.pdf"))

        assertEquals(1, activity.viewModel.attachments.size)
        val rows = rows(activity)
        assertTrue(texts(rows[2]).contains("payslip.pdf"))
        assertEquals(listOf("Attachments", "5 MB"), texts(rows[3]))
        button(rows, "Next").performClick()
        assertEquals("attachmentsNext", lastAction(activity))
    }

    @Test
    fun attachmentsLiveOnThroughTheLaterStatesAndGoWhenTheFlowGoesBackBeforeThem() {
        val activity = start()
        enter(activity, "ATTACHMENTS")
        val attachmentsScreen = screen(activity)
        pickPdf(activity, pdf("payslip.pdf"))

        enter(activity, "DECLARATION")
        assertTrue(screen(activity) is DeclarationFragment)
        enter(activity, "ATTACHMENTS")
        assertSame(attachmentsScreen, screen(activity))
        assertEquals(1, activity.viewModel.attachments.size)

        enter(activity, "DOCUMENT_SELECTION")
        assertTrue(screen(activity) is DocumentSelectionFragment)
        assertTrue(activity.viewModel.attachments.isEmpty())
    }

    private companion object {
        const val CONTEXT = "dhs-document-lodgement-service"
    }
}
