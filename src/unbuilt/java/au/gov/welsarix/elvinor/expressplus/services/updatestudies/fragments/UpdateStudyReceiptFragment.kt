/*
 * Shows the receipt for a submitted study update, filling its fields from an Assessment. On first
 * display it fetches the assessment through the service in onResume; otherwise it redraws the one
 * it already holds. Once per receipt, for non-historical views, it posts a sticky history event
 * and an analytics event, tracked by logHistory. The assessment and logHistory are saved in and
 * restored from the instance state bundle. Outcome, next-steps and information sections stay
 * hidden unless the assessment carries the matching code or message.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.navArgs
import analytics.Analytics
import app.databinding.FragmentReceiptBinding
import app.quanolin.network.AddressValidationService
import app.quanolin.network.AssessmentUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.model.Receipt
import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item
import au.gov.welsarix.elvinor.expressplus.libs.core.base.BaseActivity
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.Assessment
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.SubmissionResponse
import au.gov.welsarix.centrelinkexpressplus.R
import bolts.Task
import compat.Constants

class UpdateStudyReceiptFragment : UpdateStudyReceiptFragmentBase() {
    private lateinit var binding: FragmentReceiptBinding
    /**
     * Set by onDisplayAssessmentResult; getHistoryText reads it with !!, so it must be assigned
     * before the history text is built.
     */
    private var assessment: Assessment? = null
    /**
     * Consumed by onResume: it is cleared before loading, so later resumes redraw the cached
     * assessment instead of fetching again.
     */
    private var loadOnResume = false
    /**
     * True until the history event is posted once for this receipt; persisted so the event is not
     * posted again after state restore.
     */
    private var logHistory = false
    /**
     * Must be assigned before onResume runs with loadOnResume set, or the lateinit access throws.
     */
    lateinit var service: AddressValidationService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReceiptBinding.inflate(inflater, container, false)

        binding.actionBar.title.setText(R.string.update_studies_receipt_title)

        // A fragment with no assessment yet must fetch it and record it in history; one that still
        // holds an assessment only redraws it.
        if (assessment == null) {
            loadOnResume = true
            logHistory = true
        } else {
            loadOnResume = false
            logHistory = false
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()


        if (loadOnResume) {
            loadOnResume = false
            loadAssessment()
        } else {
            onDisplayAssessmentResult(assessment)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("ASSESSMENT", assessment)
        outState.putBoolean("LOG_HISTORY", logHistory)
    }

    /**
     * onViewCreated runs after onCreateView, so this restore comes after loadOnResume and
     * logHistory have already been decided there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            assessment = with(Constants) { savedInstanceState.serializableExtra<Assessment>("ASSESSMENT") }
            logHistory = savedInstanceState.getBoolean("LOG_HISTORY")
        }
    }

    private fun loadAssessment() {
        val crn = session.crn
        showProgress()

        // reviewId and reviewGuid come from navigation arguments, together with the session and
        // its crn.
        val args: UpdateStudyReceiptFragmentArgs by navArgs()
        // The success handler runs on the UI thread because it touches views. continueWith runs
        // after both success and failure, so the progress indicator is always hidden.
        service.fetchAssessment(
            session, args.reviewId, crn,
            args.reviewGuid
        )
            .onSuccess({ task -> this.onSubmissionSuccess(task); null }, Task.UI_THREAD_EXECUTOR)
            ?.continueWith { task -> this.onRequestFinished(task); null }
    }

    private fun onSubmissionSuccess(task: Task<SubmissionResponse>) {
        val assessment = task.result
        onDisplayAssessmentResult(assessment.createAssessment())
    }

    /**
     * A fault here covers a failed fetch or an exception in onSubmissionSuccess. It is logged and
     * AssessmentUtils is reset, and the receipt stays empty.
     */
    private fun onRequestFinished(task: Task<*>) {
        hideProgress()

        if (task.isFaulted) {
            DhsLogger.tag("STUDENTS").errorWithStack(task.error, "problem running task")
            AssessmentUtils.reset()
        }
    }

    private fun onDisplayAssessmentResult(assessment: Assessment?) {
        // Assigned before the null check, so a null result also clears the cached assessment.
        this.assessment = assessment

        if (assessment == null) return

        val args: UpdateStudyReceiptFragmentArgs by navArgs()
        // Historical receipts never post history. The flag is cleared after posting so later
        // resumes don't post a duplicate.
        if (!args.isHistorical && logHistory) {
            binding.receiptTopBanner.visibility = View.VISIBLE
            val receipt = Receipt(
                assessment.receiptId,
                getString(R.string.update_studies_history_title),
                getHistoryText(),
                assessment.formattedDate
            )
            HistoryEvent(receipt).postSticky()
            Analytics.sendEvent("SOS_UPD", null, null)
            logHistory = false
        }

        binding.receiptId.text = assessment.receiptId
        binding.receiptName.text = assessment.fullName
        binding.receiptCrn.text = assessment.crn
        binding.receiptDate.text = assessment.getDateAndTime(binding.receiptDate.context)

        // Sections are only ever made visible here, never hidden again. A redraw with fewer codes
        // leaves earlier sections showing.
        if (assessment.outcomeCode != null) {
            binding.receiptOutcomeDivider.visibility = View.VISIBLE
            binding.receiptOutcomeTitle.visibility = View.VISIBLE
            binding.receiptOutcome.visibility = View.VISIBLE
            binding.receiptOutcome.text = getOutcomeText(assessment)
        }

        if (hasNextSteps(assessment)) {
            binding.nextStepsDivider.visibility = View.VISIBLE
            binding.nextStepsTitle.visibility = View.VISIBLE
            binding.nextStepsBody.visibility = View.VISIBLE
            binding.nextStepsBody.text = getNextStepsText(assessment)
        }

        val infoMessage = assessment.informationMessage

        if (infoMessage != null) {
            binding.reviewInfoDivider.visibility = View.VISIBLE
            binding.reviewInfoTitle.visibility = View.VISIBLE
            binding.reviewInfo.visibility = View.VISIBLE
            binding.reviewInfo.text = infoMessage
        }
    }

    /**
     * Maps the outcome code to an HTML string resource and its format arguments, for example
     * "DEBT" gives the debt resource with assessment.debt as its only argument. JSK, CUR and MFU
     * take no arguments. An unknown or null code gives an empty string.
     */
    private fun getOutcomeText(assessment: Assessment): CharSequence {
        val outcomeCode = assessment.outcomeCode ?: return ""

        val htmlStringResId: Int
        var params: Array<Any?>? = null

        when (outcomeCode) {
            "CAN" -> {
                htmlStringResId = R.string.update_studies_receipt_outcome_can
                params = arrayOf(assessment.allowanceType, assessment.formattedCancellationDate)
            }
            "CANDEBT" -> {
                htmlStringResId = R.string.update_studies_receipt_outcome_candebt
                params =
                    arrayOf(assessment.allowanceType, assessment.formattedCancellationDate, assessment.debt)
            }
            "NORES" -> {
                htmlStringResId = R.string.update_studies_receipt_outcome_nores
                params = arrayOf(assessment.formattedLetterDate, assessment.allowanceType)
            }
            "JSKDEBT" -> {
                htmlStringResId = R.string.update_studies_receipt_outcome_jskdebt
                params = arrayOf(assessment.debt)
            }
            "JSK" -> htmlStringResId = R.string.update_studies_receipt_outcome_jsk
            "CUR" -> htmlStringResId = R.string.update_studies_receipt_outcome_cur
            "DEBT" -> {
                htmlStringResId = R.string.update_studies_receipt_outcome_debt
                params = arrayOf(assessment.debt)
            }
            "MFU" -> htmlStringResId = R.string.update_studies_receipt_outcome_mfu
            else -> return ""
        }

        // A null params is spread as an empty array, so resources without placeholders are
        // formatted with no arguments.
        val html = getString(htmlStringResId, *(params ?: emptyArray<Any?>()))

        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun getNextStepsText(assessment: Assessment): CharSequence {
        val nextStepsCode = assessment.nextStepsCode ?: return ""

        return when (nextStepsCode) {
            "DOC" -> {
                // DOC needs a document name; without one the section text is empty. The name is
                // HTML-escaped because it is inserted into markup that is parsed next.
                val document = assessment.document ?: return ""
                val html =
                    getString(R.string.update_studies_receipt_next_steps_upload, TextUtils.htmlEncode(document))
                HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            "DEBT" -> {
                // This branch uses totalDebt, while the outcome text uses debt.
                val html = getString(
                    R.string.update_studies_receipt_next_steps_debt,
                    assessment.totalDebt
                )
                HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            "RSR" -> {
                val html = getString(R.string.update_studies_receipt_next_steps_rsr)
                HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            else -> ""
        }
    }

    /**
     * The accepted codes match the branches in getNextStepsText, so a non-null but unhandled code
     * does not show an empty next-steps section.
     */
    private fun hasNextSteps(assessment: Assessment): Boolean {
        val nextStepsCode = assessment.nextStepsCode
        return nextStepsCode != null && CollectionUtils.containsObject(
            nextStepsCode, arrayOf("DOC", "DEBT", "RSR")
        )
    }

    override fun getNavigationResId(): Int {
        return R.xml.navigational_historical
    }

    override fun getHelpResId(): Int {
        return R.raw.update_studies_help_receipt_review
    }

    /**
     * Only the item whose icon equals the checkIcon string closes the activity with RESULT_OK.
     * Every item, including that one, is still passed to super.
     */
    override fun onItemSelected(item: Item): Boolean {
        if (getString(R.string.checkIcon) == item.icon) {
            closeWithResult()
        }

        return super.onItemSelected(item)
    }

    private fun closeWithResult() {
        (activity as BaseActivity).finishWithResult(true, RESULT_OK)
    }

    /**
     * Debt outcomes and completed outcomes each get their own history text. Any other outcome,
     * such as NORES, or a null outcome falls back to the document text when nextStepsCode is
     * "DOC", and otherwise gives an empty string. For example, NORES with DOC gives the doc
     * history text.
     */
    private fun getHistoryText(): String {
        val outcomeCode = assessment!!.outcomeCode

        if (outcomeCode != null) {

            return when (outcomeCode) {
                "CANDEBT", "DEBT", "JSKDEBT" ->
                    getString(R.string.update_studies_history_debt)
                "JSK", "CUR", "CAN" ->
                    getString(R.string.update_studies_history_completed)
                "MFU" ->
                    getString(R.string.update_studies_history_mfu)
                else ->
                    if ("DOC" == assessment!!.nextStepsCode)
                        getString(R.string.update_studies_history_doc)
                    else
                        ""
            }

        }

        return if ("DOC" == assessment!!.nextStepsCode) getString(R.string.update_studies_history_doc) else ""

    }

    companion object
}
