package au.gov.welsarix.elvinor.uploaddocuments.activities

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.core.events.LaunchCcmEvent
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.uploaddocuments.State
import au.gov.welsarix.elvinor.uploaddocuments.events.ShowErrorEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.TaskClickedEvent
import au.gov.welsarix.elvinor.uploaddocuments.fragments.CategoryFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.DashboardFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.DeclarationFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.FailedFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.OtherDocumentFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.ReceiptFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.ScanCodeFragment
import au.gov.welsarix.jscore.model.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The upload documents screens the flow's states show: each opens on its state with the values
 * the flow's script gives it, and its buttons hand the script's actions back.
 */
@RunWith(RobolectricTestRunner::class)
class UploadDocumentsScreensTest {

    private val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    private var controller: ActivityController<UploadDocumentsActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Opens the flow with a stand-in for its script (the feature script is absent): observe hands
     * each observed property its value from `values`, dispatchAction records the action.
     */
    private fun start(values: String): UploadDocumentsActivity {
        val intent = UploadDocumentsActivity.createIntent(RuntimeEnvironment.getApplication(), session)
        val activity = Robolectric.buildActivity(UploadDocumentsActivity::class.java, intent).setup()
            .also { controller = it; idle() }.get()
        activity.viewModel.jsEngine.loadScript(
            """
            this['dhs-document-lodgement-service'] = {
                values: $values,
                dispatched: [],
                last: null,
                observe: function (callback, properties) {
                    var result = {};
                    for (var key in properties) { result[key] = this.values[properties[key]]; }
                    callback(result);
                    return 'obs-' + Object.keys(properties).join('+');
                },
                unobserve: function () {},
                dispatchAction: function (name) { this.dispatched.push(name); this.last = name; }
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

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The rows of a list screen as their views show them. */
    private fun rows(recycler: RecyclerView): List<View> {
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

    @Test
    fun dashboardShowsTasksHistoryAndTheUploadOtherButton() {
        val activity = start(
            """{
                'dashboard.tasks': [{ label: 'Payslips for June', onTapped: 'openPayslips' }],
                'dashboard.isHistorySectionVisible': true,
                'dashboard.viewHistoryButton': { label: 'View all', onTapped: 'showHistory' },
                'dashboard.recentDocuments': [{ description: 'Lease agreement', timestamp: '14/12/2026 10:02' }],
                'dashboard.uploadOtherButton': { label: 'Upload other documents', onTapped: 'uploadOther' }
            }"""
        )
        enter(activity, "DASHBOARD")

        assertEquals(State.DASHBOARD, activity.shownState)
        val fragment = screen(activity)
        assertTrue(fragment is DashboardFragment)
        val rows = rows(fragment.requireView().findViewById(R.id.documentselection_recyclerview))
        assertEquals(
            listOf("Tasks", "Payslips for June", "Upload history", "View all", "Lease agreement", "14/12/2026 10:02", "Upload other documents"),
            rows.flatMap { texts(it) }.filter { it.isNotEmpty() }
        )

        rows[1].performClick()
        assertEquals("openPayslips", lastAction(activity))
        rows.last().performClick()
        assertEquals("uploadOther", lastAction(activity))
    }

    @Test
    fun dashboardWithoutTasksSaysSoAndAHiddenHistorySectionKeepsAPlainTitle() {
        val activity = start(
            """{
                'dashboard.tasks': [],
                'dashboard.isHistorySectionVisible': false,
                'dashboard.viewHistoryButton': { label: 'View all', onTapped: 'showHistory' },
                'dashboard.recentDocuments': []
            }"""
        )
        enter(activity, "DASHBOARD")

        val rows = rows(screen(activity).requireView().findViewById(R.id.documentselection_recyclerview))
        assertEquals(
            listOf("Tasks", "You do not have any tasks.", "Upload history", "No uploaded documents in history."),
            rows.flatMap { texts(it) }
        )
    }

    @Test
    fun declarationShowsItsTextAndAcceptHandsOnTheScriptsAction() {
        val activity = start(
            """{
                'declaration.declarationText': 'I declare that the documents are true copies.',
                'declaration.acceptButton': { label: 'Accept', onTapped: 'acceptDeclaration' },
                'declaration.declineButton': { label: 'Decline', onTapped: 'declineDeclaration' }
            }"""
        )
        enter(activity, "DECLARATION")

        val fragment = screen(activity)
        assertTrue(fragment is DeclarationFragment)
        val view = fragment.requireView()
        assertEquals("I declare that the documents are true copies.", text(view, R.id.uploadDeclarationText))
        assertEquals("Accept", text(view, R.id.uploadDeclarationAcceptButton))
        assertEquals("Decline", text(view, R.id.uploadDeclarationDeclineButton))

        view.findViewById<View>(R.id.uploadDeclarationAcceptButton).performClick()
        assertEquals("acceptDeclaration", lastAction(activity))
    }

    @Test
    fun failedScreenOffersRetryAndClose() {
        val activity = start(
            """{
                'failed.retryButton': { label: 'Try again', onTapped: 'retryUpload' },
                'failed.closeButton': { label: 'Close', onTapped: 'closeFlow' }
            }"""
        )
        enter(activity, "FAILED")

        val fragment = screen(activity)
        assertTrue(fragment is FailedFragment)
        val view = fragment.requireView()
        assertEquals("Try again", text(view, R.id.uploadFailureRetryButton))
        assertEquals("Close", text(view, R.id.uploadFailureCloseButton))

        view.findViewById<View>(R.id.uploadFailureRetryButton).performClick()
        assertEquals("retryUpload", lastAction(activity))
    }

    @Test
    fun receiptShowsTheReceiptNumberAndDate() {
        val activity = start(
            """{
                'receipt.receiptNumber': 'R-880001',
                'receipt.dateAndTime': '15/12/2026 09:30',
                'receipt.finishButton': { label: 'Finish', onTapped: 'finishUpload' }
            }"""
        )
        enter(activity, "RECEIPT")

        val fragment = screen(activity)
        assertTrue(fragment is ReceiptFragment)
        val view = fragment.requireView()
        assertEquals("Success", text(view, R.id.uploadReceiptStateText))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.uploadReceiptDetails).visibility)
        assertEquals("Receipt number\nR-880001", text(view, R.id.uploadReceiptNumber))
        assertEquals("Receipt date\n15/12/2026 09:30", text(view, R.id.uploadReceiptDate))

        view.findViewById<View>(R.id.uploadReceiptFinishButton).performClick()
        assertEquals("finishUpload", lastAction(activity))
    }

    @Test
    fun receiptWithoutNumberOrDateHidesTheDetails() {
        val activity = start("""{ 'receipt.receiptNumber': '', 'receipt.dateAndTime': ' ' }""")
        enter(activity, "RECEIPT")

        assertEquals(View.GONE, screen(activity).requireView().findViewById<View>(R.id.uploadReceiptDetails).visibility)
    }

    @Test
    fun aTasksClaimLeavesTheFlowForTheCircumstanceChangeMonitor() {
        val activity = start("{}")

        TaskClickedEvent("claim-77").postSticky()
        idle()

        assertTrue(activity.isFinishing)
        val launch = EventBusHolder.getInstance().eventBus.getStickyEvent(LaunchCcmEvent::class.java)
        assertEquals("claim-77", launch.id)
    }

    @Test
    fun anErrorFromAScreenShowsItsMessage() {
        start("{}")

        ShowErrorEvent(null, R.string.failure).postSticky()
        idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("Failure"))
    }

    @Test
    fun categoryOffersTheFormAndOtherDocumentChoices() {
        val activity = start(
            """{
                'category.elvinorFormButton': { label: 'A form', onTapped: 'chooseForm' },
                'category.otherDocumentButton': { label: 'Another document', onTapped: 'chooseOther' },
                'cancelButton': { label: 'Cancel', onTapped: 'cancelUpload' }
            }"""
        )
        enter(activity, "DOCUMENT_CATEGORY")

        val fragment = screen(activity)
        assertTrue(fragment is CategoryFragment)
        val view = fragment.requireView()
        assertEquals("A form", text(view, R.id.uploadCategoryFormButton))
        assertEquals("Another document", text(view, R.id.uploadCategoryOtherDocumentButton))
        assertEquals("Choosing the correct option will help us to process your documents.", text(view, R.id.uploadCategoryDescription))

        view.findViewById<View>(R.id.uploadCategoryOtherDocumentButton).performClick()
        assertEquals("chooseOther", lastAction(activity))
    }

    private val otherDocuments = """
        'otherDocuments.list': { value: [
            { label: 'Rent certificate', selected: false, onTapped: 'pickRent' },
            { label: 'Bank statement', selected: false, onTapped: 'pickBank' }
        ] },
        'nextButton': { label: 'Next', onTapped: 'nextFromOther' }
    """

    @Test
    fun otherDocumentListsTheDocumentsAndATapPicksOne() {
        val activity = start("{ $otherDocuments }")
        enter(activity, "OTHER_DOCUMENT")

        val fragment = screen(activity)
        assertTrue(fragment is OtherDocumentFragment)
        val list = fragment.requireView().findViewById<ViewGroup>(R.id.uploadOtherDocumentList)
        assertEquals(listOf("Rent certificate", "Bank statement"), texts(list).filter { it == "Rent certificate" || it == "Bank statement" })

        list.getChildAt(1).performClick()
        assertEquals("pickBank", lastAction(activity))
    }

    @Test
    fun otherDocumentNextWithoutAPickedDocumentSaysSoAndGoesNowhere() {
        val activity = start("{ $otherDocuments }")
        enter(activity, "OTHER_DOCUMENT")

        screen(activity).requireView().findViewById<View>(R.id.uploadOtherDocumentNextButton).performClick()
        idle()

        assertNull(lastAction(activity))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("Select the document you want to upload."))
    }

    @Test
    fun otherDocumentNextWithAPickedDocumentGoesOn() {
        val activity = start("{ $otherDocuments, 'otherDocuments.selectedFormCode': 'SU415' }")
        enter(activity, "OTHER_DOCUMENT")

        screen(activity).requireView().findViewById<View>(R.id.uploadOtherDocumentNextButton).performClick()

        assertEquals("nextFromOther", lastAction(activity))
    }

    private fun formCode(invalid: Boolean, form: String) = """{
        'elvinorOption.isFormInvalid': $invalid,
        'elvinorOption.selectedForm': $form,
        'elvinorOption.scanBarcodeButton': { label: 'Scan barcode', onTapped: 'scanBarcode' },
        'elvinorOption.enterCodeButton': { label: 'Enter code', onTapped: 'enterCode' },
        'nextButton': { label: 'Next', onTapped: 'nextFromCode' }
    }"""

    @Test
    fun formCodeShowsTheSelectedFormAndItsScanAndEnterChoices() {
        val activity = start(formCode(false, "{ title: 'Claim for payment', code: 'SU415', hidden: false }"))
        enter(activity, "ELVINOR_OPTION")

        val fragment = screen(activity)
        assertTrue(fragment is ScanCodeFragment)
        val view = fragment.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.uploadScanCodeRow).visibility)
        assertEquals("Claim for payment", text(view, R.id.uploadScanCodeTitle))
        assertEquals("SU415", text(view, R.id.uploadScanCodeText))
        assertEquals("Edit", text(view, R.id.uploadScanCodeLink))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.uploadScanCodeEnterButton).visibility)

        view.findViewById<View>(R.id.uploadScanCodeScanButton).performClick()
        assertEquals("scanBarcode", lastAction(activity))
    }

    @Test
    fun anInvalidFormCodeShowsTheErrorEvenForAHiddenFormAndHidesEnterCode() {
        val activity = start(formCode(true, "{ title: 'Claim for payment', code: 'SU4150000000000', hidden: true }"))
        enter(activity, "ELVINOR_OPTION")

        val view = screen(activity).requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.uploadScanCodeRow).visibility)
        assertEquals("Form code not recognised", text(view, R.id.uploadScanCodeTitle))
        assertEquals("The form code is too long. Check it and enter it again.", text(view, R.id.uploadScanCodeText))
        assertEquals("Change", text(view, R.id.uploadScanCodeLink))
        assertEquals(View.GONE, view.findViewById<View>(R.id.uploadScanCodeEnterButton).visibility)
    }

    @Test
    fun aValidHiddenFormShowsNoFormRow() {
        val activity = start(formCode(false, "{ title: 'Claim for payment', code: 'SU415', hidden: true }"))
        enter(activity, "ELVINOR_OPTION")

        assertEquals(View.GONE, screen(activity).requireView().findViewById<View>(R.id.uploadScanCodeRow).visibility)
    }

    companion object {
        private const val CONTEXT = "dhs-document-lodgement-service"
    }
}
