package au.gov.welsarix.elvinor.uploaddocuments.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.core.events.LaunchCcmEvent
import au.gov.welsarix.elvinor.uploaddocuments.State
import au.gov.welsarix.elvinor.uploaddocuments.UploadFlow
import au.gov.welsarix.elvinor.uploaddocuments.UploadFlow.Companion.texts
import au.gov.welsarix.elvinor.uploaddocuments.events.ShowErrorEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.TaskClickedEvent
import au.gov.welsarix.elvinor.uploaddocuments.fragments.ReceiptFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The upload documents screens on the flow's script: each shows the values the script gives its
 * state, and its buttons take the flow on.
 */
@RunWith(RobolectricTestRunner::class)
class UploadDocumentsScreensTest {

    private val flow = UploadFlow()

    @After
    fun tearDown() = flow.close()

    @Test
    fun theDashboardOfATasksFlowListsTheTaskAndItsTapAsksForItsDocument() {
        flow.open("Payslips for June", "PAYSLIP")

        val rows = flow.rows(R.id.documentselection_recyclerview)
        assertEquals(
            listOf("Tasks", "Payslips for June", "Upload history", "View all", "No uploaded documents in history.", "Upload other documents"),
            rows.flatMap { texts(it) }.filter { it.isNotEmpty() && it != "Required" }
        )

        rows[1].performClick()
        flow.shown(State.ATTACHMENTS)
        assertTrue(texts(flow.rows(R.id.attachmentsRecycler)[1]).contains("Payslips for June"))
    }

    @Test
    fun theDeclarationShowsItsTextAndDecliningGoesBackToTheDashboard() {
        flow.open("Payslips for June")
        flow.act("selectTask")
        flow.act("next")
        flow.shown(State.DECLARATION)

        assertTrue(flow.text(R.id.uploadDeclarationText).startsWith("I declare that the documents I am uploading are true copies"))
        assertEquals("Accept", flow.text(R.id.uploadDeclarationAcceptButton))
        assertEquals("Decline", flow.text(R.id.uploadDeclarationDeclineButton))

        flow.tap(R.id.uploadDeclarationDeclineButton)
        flow.shown(State.DASHBOARD)
    }

    @Test
    fun aFailedUploadOffersRetryAndClose() {
        flow.open()
        flow.act("uploadFailed", "Error uploading document")
        flow.shown(State.FAILED)

        assertEquals("Try again", flow.text(R.id.uploadFailureRetryButton))
        assertEquals("Close", flow.text(R.id.uploadFailureCloseButton))
        flow.tap(R.id.uploadFailureCloseButton)
        flow.shown(State.DASHBOARD)
    }

    @Test
    fun theReceiptShowsTheReceiptNumberAndDateAndTheUploadIsTheFlowsResult() {
        flow.open()
        flow.act("uploadSuccessful", "880001", "20261215093000")
        flow.shown(State.RECEIPT)

        assertTrue(flow.screen() is ReceiptFragment)
        assertEquals("Success", flow.text(R.id.uploadReceiptStateText))
        assertEquals(View.VISIBLE, flow.view().findViewById<View>(R.id.uploadReceiptDetails).visibility)
        assertEquals("Receipt number\n880001", flow.text(R.id.uploadReceiptNumber))
        assertEquals("Receipt date\n15/12/2026 09:30", flow.text(R.id.uploadReceiptDate))
        assertEquals(Activity.RESULT_OK, shadowOf(flow.activity).resultCode)

        flow.tap(R.id.uploadReceiptFinishButton)
        flow.shown(State.DASHBOARD)
    }

    @Test
    fun aReceiptWithoutNumberOrDateHidesTheDetails() {
        flow.open()
        flow.act("uploadSuccessful", "", " ")
        flow.shown(State.RECEIPT)

        assertEquals(View.GONE, flow.view().findViewById<View>(R.id.uploadReceiptDetails).visibility)
    }

    @Test
    fun aTasksClaimLeavesTheFlowForTheCircumstanceChangeMonitor() {
        val activity = flow.open()

        TaskClickedEvent("claim-77").postSticky()
        flow.idle()

        assertTrue(activity.isFinishing)
        val launch = EventBusHolder.getInstance().eventBus.getStickyEvent(LaunchCcmEvent::class.java)
        assertEquals("claim-77", launch.id)
    }

    @Test
    fun anErrorFromAScreenShowsItsMessage() {
        flow.open()

        ShowErrorEvent(null, R.string.failure).postSticky()
        flow.idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("Failure"))
    }

    @Test
    fun theCategoryOffersAFormOrAnotherDocument() {
        flow.open()
        flow.act("uploadOther")
        flow.shown(State.DOCUMENT_CATEGORY)

        assertEquals("A form", flow.text(R.id.uploadCategoryFormButton))
        assertEquals("Another document", flow.text(R.id.uploadCategoryOtherDocumentButton))
        assertEquals("Choosing the correct option will help us to process your documents.", flow.text(R.id.uploadCategoryDescription))

        flow.tap(R.id.uploadCategoryOtherDocumentButton)
        flow.shown(State.OTHER_DOCUMENT)
    }

    @Test
    fun anotherDocumentIsPickedFromTheServicesCategoriesAndNextWithoutOneSaysSo() {
        flow.open()
        flow.act("uploadOther")
        flow.act("chooseOther")
        flow.shown(State.OTHER_DOCUMENT)

        flow.tap(R.id.uploadOtherDocumentNextButton)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("Select the document you want to upload."))
        assertEquals(State.OTHER_DOCUMENT, flow.activity.shownState)

        val list = flow.view().findViewById<ViewGroup>(R.id.uploadOtherDocumentList)
        val labels = listOf("Birth certificate", "Passport", "Income statement", "I can't find my category")
        assertEquals(labels, texts(list).filter { it in labels })
        list.getChildAt(1).performClick()
        flow.idle()
        flow.tap(R.id.uploadOtherDocumentNextButton)
        flow.shown(State.ATTACHMENTS)
        assertTrue(texts(flow.rows(R.id.attachmentsRecycler)[1]).contains("Passport"))
    }

    @Test
    fun aScannedFormCodeShowsItsFormAndAnUnknownOneShowsTheError() {
        flow.open()
        flow.act("uploadOther")
        flow.act("chooseForm")
        flow.shown(State.ELVINOR_OPTION)

        flow.act("didScanBarcode", "SU415")
        flow.await("the form") { flow.text(R.id.uploadScanCodeTitle) == "Income statement" }
        assertEquals("SU415", flow.text(R.id.uploadScanCodeText))
        assertEquals("Edit", flow.text(R.id.uploadScanCodeLink))
        assertEquals(View.VISIBLE, flow.view().findViewById<View>(R.id.uploadScanCodeEnterButton).visibility)

        flow.act("didScanBarcode", "SU4150000000000")
        flow.await("the error") { flow.text(R.id.uploadScanCodeTitle) == "Form code not recognised" }
        assertEquals(View.VISIBLE, flow.view().findViewById<View>(R.id.uploadScanCodeRow).visibility)
        assertEquals("The form code is too long. Check it and enter it again.", flow.text(R.id.uploadScanCodeText))
        assertEquals("Change", flow.text(R.id.uploadScanCodeLink))
        assertEquals(View.GONE, flow.view().findViewById<View>(R.id.uploadScanCodeEnterButton).visibility)
    }
}
