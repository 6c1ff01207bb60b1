package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.uploaddocuments.State
import au.gov.welsarix.elvinor.uploaddocuments.UploadFlow
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import au.gov.welsarix.elvinor.uploaddocuments.events.UploadPhotoClickedEvent
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The attachments screen on the flow's script: the upload choices, a picked PDF in the list, and the next rule. */
@RunWith(RobolectricTestRunner::class)
class AttachmentsScreenTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val flow = UploadFlow()

    @After
    fun tearDown() = flow.close()

    private fun idle() = flow.idle()

    /** Opens the flow for a task and asks for the task's document. */
    private fun start(): UploadDocumentsActivity {
        val activity = flow.open("Payslip")
        flow.act("selectTask")
        flow.shown(State.ATTACHMENTS)
        return activity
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
        flow.controller!!.pause().resume()
        idle()
    }

    @Test
    fun withoutAttachmentsTheScreenOffersPhotoAndDocumentAndNextSaysOneIsNeeded() {
        val activity = start()
        assertTrue(screen(activity) is AttachmentsFragment)

        val rows = rows(activity)
        assertEquals(listOf("Add your document", "Payslip", "Take or choose a photo", "Choose a PDF document", "Next", "Cancel"),
            rows.flatMap { texts(it) })

        button(rows, "Next").performClick()
        idle()
        assertEquals(State.ATTACHMENTS, activity.shownState)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("Add at least one photo or PDF document before you go on."))
    }

    @Test
    fun aPickedPdfIsListedWithItsShareOfTheLimitAndNextGoesOn() {
        val activity = start()

        pickPdf(activity, pdf("payslip.pdf"))

        assertEquals(1, activity.viewModel.attachments.size)
        val rows = rows(activity)
        assertTrue(texts(rows[2]).contains("payslip.pdf"))
        assertEquals(listOf("Attachments", "5 MB"), texts(rows[3]))
        button(rows, "Next").performClick()
        flow.shown(State.DECLARATION)
    }

    @Test
    fun attachmentsLiveOnThroughTheLaterStatesAndGoWhenTheFlowGoesBackBeforeThem() {
        val activity = start()
        val attachmentsScreen = screen(activity)
        pickPdf(activity, pdf("payslip.pdf"))

        flow.act("next")
        flow.shown(State.DECLARATION)
        assertTrue(screen(activity) is DeclarationFragment)
        activity.onBackPressed()
        flow.shown(State.ATTACHMENTS)
        assertSame(attachmentsScreen, screen(activity))
        assertEquals(1, activity.viewModel.attachments.size)

        flow.act("cancel")
        flow.shown(State.DASHBOARD)
        assertTrue(activity.viewModel.attachments.isEmpty())
    }

    @Test
    fun aPhotoTakenWhileTheScreenIsRecreatedStillOpensInTheEditScreen() {
        val activity = start()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        UploadPhotoClickedEvent().postSticky()
        idle()

        // The screen is recreated while the camera is open; the camera gives no data, only its file.
        flow.controller!!.recreate()
        screen(flow.activity).onActivityResult(200, Activity.RESULT_OK, null)
        idle()

        assertTrue(screen(flow.activity) is EditImageFragment)
    }
}
