package au.gov.welsarix.immunisation.viewobservables

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView
import au.gov.welsarix.elvinor.expressplus.services.immunisation.activities.ImmunisationActivity
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.immunisation.State
import au.gov.welsarix.immunisation.events.TransitionEvent
import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.enums.ReceiptStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The immunisation screens and their view observables on the flow's engine. The flow's script is not in the
 * tree, so each test loads a small script that answers the screen's properties (keyed by their full
 * names) and records the actions dispatched to it.
 */
@RunWith(RobolectricTestRunner::class)
class ImmunisationViewObservablesTest {

    private var controller: ActivityController<ImmunisationActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    /** Opens the immunisation flow from its intent and gives its engine a script answering [data]. */
    private fun engineWith(data: String): ImmunisationViewModel {
        val session = Session("123456789A", "gsk", "http://localhost", "2026-12-15", RemoteConfig("{}"))
        val intent = ImmunisationActivity.createIntent(
            RuntimeEnvironment.getApplication(), session, "987654321B", "Sam Citizen", "2020-01-31", "[\"FTB\"]"
        )
        val activity = Robolectric.buildActivity(ImmunisationActivity::class.java, intent).also { controller = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = ViewModelProvider(activity)[ImmunisationViewModel::class.java]
        viewModel.jsEngine.loadScript(
            """
            this['${viewModel.libraryContextName}'] = {
                data: $data,
                actions: '',
                observe: function (callback) { callback(this.data); return 'obs'; },
                unobserve: function () {},
                dispatchAction: function (name, value) { this.actions += name + (value === undefined ? '' : '(' + value + ')') + ';'; }
            };
            """.trimIndent(), viewModel.libraryContextName
        )
        return viewModel
    }

    private fun actions(viewModel: ImmunisationViewModel): String {
        val engine = viewModel.jsEngine
        return engine.getProperty(engine.getLibraryContext(viewModel.libraryContextName), "actions").toString()
    }

    @Test
    fun theNoCardScreenShowsTheReasonsTextAndTellsTheFlow() {
        val viewModel = engineWith(
            """{'noMedicareCardViewModel.selector': {onChanged: 'didSelectReason',
                   value: [{label: 'Not enrolled', selected: false}, {label: 'Not eligible', selected: false},
                           {label: 'Other', selected: false}]},
                'noMedicareCardViewModel.submitChildDetailsButton': {label: 'Next', onTapped: 'didSubmitReason'}}"""
        )
        val activity = controller!!.get()
        TransitionEvent(State.CHILD_MEDICARE_CARD_DETAILS).postSticky()
        shadowOf(Looper.getMainLooper()).idle()
        TransitionEvent(State.NO_MEDICARE_CARD).postSticky()
        shadowOf(Looper.getMainLooper()).idle()

        val reasons = activity.findViewById<IndexOptionsListView>(R.id.imm_no_card_reasons)
        val status = activity.findViewById<TextView>(R.id.imm_no_card_status)
        assertEquals(3, reasons.childCount)
        reasons.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.imm_not_eligible), status.text.toString())
        reasons.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.imm_not_enrolled), status.text.toString())
        // Any other reason clears the status text.
        reasons.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, status.visibility)

        activity.findViewById<Button>(R.id.imm_no_card_submit).performClick()
        activity.findViewById<Button>(R.id.imm_no_card_cancel).performClick()
        assertEquals("didSelectReason;didSelectReason;didSelectReason;didSubmitReason;didSelectCancel;", actions(viewModel))
    }

    @Test
    fun theDeclarationShowsItsTextsAndSendsTheAnswer() {
        val viewModel = engineWith("""{'declarationViewModel.submitButton': {label: 'I agree', onTapped: 'didAcceptDeclaration'}}""")
        val activity = controller!!.get()
        listOf(State.CHILD_MEDICARE_CARD_DETAILS, State.REVIEW_AND_SUBMIT, State.DECLARATION).forEach {
            TransitionEvent(it).postSticky()
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(activity.getString(R.string.imm_have_read),
            activity.findViewById<TextView>(R.id.imm_declaration_have_read).text.toString())
        val submit = activity.findViewById<Button>(R.id.imm_declaration_submit)
        assertEquals("I agree", submit.text.toString())
        submit.performClick()
        activity.findViewById<Button>(R.id.imm_declaration_decline).performClick()
        assertEquals("didAcceptDeclaration;didDeclineDeclaration;", actions(viewModel))
    }

    @Test
    fun theCardScreenShowsTheChildAndSendsTheNumbers() {
        val viewModel = engineWith(
            """{'childMedicareCardDetailsViewModel.childName': 'Sam Citizen',
                'childMedicareCardDetailsViewModel.medicareNumberEntry': {placeholder: 'Medicare card number', onFinishedEditing: 'didEnterMedicareNumber'},
                'childMedicareCardDetailsViewModel.submitButton': {label: 'Next', onTapped: 'didSubmitCard'},
                'childMedicareCardDetailsViewModel.noMedicareNumberButton': {label: 'No Medicare card', onTapped: 'didSelectNoCard'}}"""
        )
        val activity = controller!!.get()
        TransitionEvent(State.CHILD_MEDICARE_CARD_DETAILS).postSticky()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Sam Citizen", activity.findViewById<TextView>(R.id.imm_card_child_name).text.toString())
        val number = activity.findViewById<View>(R.id.medicare_number).findViewById<EditText>(R.id.edit_text)
        assertEquals("Medicare card number", number.hint.toString())
        number.setText("2123456701")
        number.onEditorAction(EditorInfo.IME_ACTION_DONE)
        activity.findViewById<Button>(R.id.imm_card_submit).performClick()
        // Submitting lets the same number be sent again.
        number.onEditorAction(EditorInfo.IME_ACTION_DONE)
        activity.findViewById<Button>(R.id.imm_card_no_medicare_number).performClick()
        activity.findViewById<Button>(R.id.imm_card_cancel).performClick()

        // Starting again from the receipt brings the card screen back with its entries cleared, and the flow
        // is told of the emptied number.
        listOf(State.REVIEW_AND_SUBMIT, State.DECLARATION, State.RECEIPT, State.CHILD_MEDICARE_CARD_DETAILS).forEach {
            TransitionEvent(it).postSticky()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("", activity.findViewById<View>(R.id.medicare_number).findViewById<EditText>(R.id.edit_text).text.toString())
        assertEquals(
            "didEnterMedicareNumber(2123456701);didSubmitCard;didEnterMedicareNumber(2123456701);didSelectNoCard;" +
                "didSelectCancel;didEnterMedicareNumber();",
            actions(viewModel)
        )
    }

    @Test
    fun theReviewAndReceiptShowWhatTheFlowGives() {
        val viewModel = engineWith(
            """{'reviewAndSubmitViewModel.reviewInformation': {type: 'REVIEW_INFORMATION', headingSections: [
                   {type: 'REVIEW_HEADING_SECTION', label: 'Your child', content: [{type: 'TEXT', value: 'Sam Citizen'}]}]},
                'reviewAndSubmitViewModel.submitButton': {label: 'Submit', onTapped: 'didSubmitReview'},
                'receiptViewModel.isSuccessful': true,
                'receiptViewModel.receiptDetailList': [{label: 'Receipt number', value: 'R123'}, {label: 'Date', value: '15 December 2026'}],
                'receiptViewModel.finishButton': {label: 'Finish', onTapped: 'didSelectFinish'}}"""
        )
        val activity = controller!!.get()
        listOf(State.CHILD_MEDICARE_CARD_DETAILS, State.REVIEW_AND_SUBMIT).forEach {
            TransitionEvent(it).postSticky()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The heading and its text.
        assertEquals(2, activity.findViewById<ViewGroup>(R.id.reviewInformation).childCount)
        activity.findViewById<Button>(R.id.imm_review_submit).performClick()

        listOf(State.DECLARATION, State.RECEIPT).forEach {
            TransitionEvent(it).postSticky()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(ReceiptStatus.SUCCESS.statusText, activity.findViewById<TextView>(R.id.imm_receipt_status).text.toString())
        assertEquals(2, activity.findViewById<ViewGroup>(R.id.ltv_receipt_details).childCount)
        // The flow gave no submission details: their list is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ltv_submission_details).visibility)
        activity.findViewById<Button>(R.id.imm_receipt_finish).performClick()
        assertEquals("didSubmitReview;didSelectFinish;", actions(viewModel))
    }
}
