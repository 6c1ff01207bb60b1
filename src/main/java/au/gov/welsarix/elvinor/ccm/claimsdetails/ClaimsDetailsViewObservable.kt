/*
 * Binds a claim details screen to values observed from CcmViewModel, turning each observed
 * property into the text, markdown, date, task button or status holders that the view reads.
 * propertiesToObserve registers one observer per property, except that seven claim flags and the
 * benefit list are observed together as one map, so updateClaimStatus sees them at once.
 * updateClaimStatus chooses between a single status view and a per-benefit status list, using the
 * two Map claimStatus extensions to rank flags into a ClaimStatus. Task buttons send their actions
 * back through viewModel.dispatchAction.
 */
package au.gov.welsarix.elvinor.ccm.claimsdetails

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.mobile.shared.feature.ccm.R
import app.mobile.shared.feature.ccm.views.ClaimStatusHolder
import app.mobile.shared.feature.ccm.views.TaskButton
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import shared.mobile.core.ui.json.JsonUtils
import lib.mobile.common.ui.text.DhsSpannableTextView as DhsSpannableTextHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel as MessageLiveData
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.elvinor.ccm.adapter.ClaimStatusAdapter
import au.gov.welsarix.elvinor.ccm.model.ClaimStatus
import au.gov.welsarix.widget.helpers.iconify.IconValue

/**
 * The lifecycle owner is used only for statusAdapter, while context resolves the colours, icons
 * and prefix strings.
 */
class ClaimsDetailsViewObservable(
    context: Context,
    viewLifecycleOwner: LifecycleOwner,
    private val viewModel: CcmViewModel

) : AbstractCcmViewObservable(viewModel) {

    /**
     * Kept as a field because observer callbacks, message rendering and the property list all need
     * it after construction.
     */
    private val context: Context = context

    val claimName = DhsTextHolder()
    val statusView = ClaimStatusHolder()
    /**
     * Visibility of the per-benefit status list, starting GONE and set VISIBLE only when a claim
     * completed with an outcome has more than one benefit with a known status. It is written with
     * postValue, so when GONE and VISIBLE are both posted before the main thread runs, only the
     * last one is delivered.
     */
    private val visibility = MutableLiveData(View.GONE)
    val visibilityData: LiveData<Int> = visibility
    val informationText = DhsTextHolder()
    val detailsText = DhsTextHolder()
    val nextStepsMessage = MessageLiveData()
    val extraMessage = MessageLiveData()
    val messageBox = MessageLiveData()
    val submitButton = ActionHandler()
    val dueDate = DhsSpannableTextHolder()
    val submittedDate = DhsSpannableTextHolder()
    val expiryDate = DhsSpannableTextHolder()
    val estimatedCompletionDate = DhsSpannableTextHolder()
    val claimId = DhsSpannableTextHolder()
    /**
     * The three task buttons differ only in colours and icon, and each forwards its action to
     * viewModel.dispatchAction and is filled from its own observed property.
     */
    val requiredTaskButton =
        TaskButton(
            ContextCompat.getColor(context, R.color.ccm_required_task),
            IconValue.fa_upload.character().toString(),
            ContextCompat.getColor(context, R.color.ccm_task_icon)
        ) { action -> viewModel.dispatchAction(action) }
    val supplementaryTaskButton =
        TaskButton(
            ContextCompat.getColor(context, R.color.ccm_secondary),
            IconValue.fa_upload.character().toString(),
            ContextCompat.getColor(context, R.color.ccm_task_icon)
        ) { action -> viewModel.dispatchAction(action) }
    val completedTaskButton =
        TaskButton(
            ContextCompat.getColor(context, R.color.ccm_completed_task),
            IconValue.fa_check_circle.character().toString(),
            ContextCompat.getColor(context, R.color.ccm_completed_task)
        ) { action -> viewModel.dispatchAction(action) }
    /**
     * Receives the filtered per-benefit statuses from updateClaimStatus.
     */
    val statusAdapter = ClaimStatusAdapter(viewLifecycleOwner)

    private fun updateClaimStatus(value: Map<*, *>?) {
        Logger.tag(TAG).debug("updateClaimStatus: ${value?.size ?: "is empty"}")
        // Reset before any check, so a null, unlodged or single-benefit update hides a list shown
        // by an earlier update.
        visibility.postValue(View.GONE)
        if (value == null) {
            return
        }

        // The raw benefitList value is converted to a list of maps, and a missing key leaves it
        // null.
        val benefitList = (value["benefitList"])?.let { JsonUtils.toList(it) }
        val isNotLodged = value["isNotLodged"] as? Boolean
        // The status view is hidden when the claim is not lodged or the observed map is empty;
        // otherwise the map goes on to set a status.
        if (isNotLodged == true || value.isEmpty()) {
            // Returning here skips detailsText and status updates, so they keep values from an
            // earlier update.
            statusView.setVisibility(View.GONE)
            return
        }
        var detailedText = ""
        // Non-empty detailedText values are joined with newlines, so benefits with "A", "" and "B"
        // give "A\nB". The label is set after each benefit, so its final value is the full join,
        // and a null or empty list leaves detailsText untouched.
        benefitList?.forEach { benefit ->
            benefit["detailedText"].let { it as? String }.let {
                if (it != null) {
                    if (it.isNotEmpty()) {
                        detailedText = StringBuilder(detailedText).apply {
                            if (isNotBlank()) append("\n")
                            append(it)
                        }.toString()
                    }
                }
            }
            detailsText.setLabel(detailedText)
        }

        // A missing or non-Boolean flag counts as false here and in claimStatus.
        val isCompletedWithOutcome = value["isCompletedWithOutcome"] as? Boolean ?: false
        if (isCompletedWithOutcome && benefitList != null && benefitList.size > 1) {
            benefitList.forEach { benefit ->
                benefit["name"].let { it as? String }.let {
                    if (it != null) {
                        // contains is a substring test, so a name already in the label, even
                        // inside a longer name, is not appended again, and repeated updates don't
                        // duplicate names.
                        if (it.isNotEmpty() && !claimName.label.contains(it)) {
                            claimName.setLabel("${claimName.label}\n$it")
                        }
                    }
                }
            }
            // Each benefit gets its own status and UNKNOWN ones are dropped, so benefits approved,
            // neither and rejected give [APPROVED, REJECTED] for the adapter.
            benefitList.map { benefit -> benefit.claimStatus() }
                .filter { it != ClaimStatus.UNKNOWN }.let {
                    if (it.isEmpty()) {
                        visibility.postValue(View.GONE)
                        statusView.setVisibility(View.VISIBLE)
                        // With a null benefit, a claim whose only true flag is
                        // isCompletedWithOutcome resolves to UNKNOWN, since the benefit extension
                        // returns UNKNOWN for null.
                        statusView.setStatus(value.claimStatus(null))
                    } else {
                        visibility.postValue(View.VISIBLE)
                        statusView.setVisibility(View.GONE)
                        statusAdapter.updateClaimStatusList(it)
                    }
                }
        } else if (!benefitList.isNullOrEmpty()) {
            // The first benefit matters only if no higher-priority flag in claimStatus is true and
            // isCompletedWithOutcome is true.
            statusView.setStatus(value.claimStatus(benefitList.first()))
        } else {
            statusView.setStatus(value.claimStatus(null))
        }
    }

    /**
     * A null or empty list returns early and leaves the current markdown in messageBox. Each
     * message gets a trailing newline, so ["a", "b"] becomes "a\nb\n", shown in the ccm_messages
     * colour.
     */
    private fun updateMessages(values: List<String>?) {
        Logger.tag(TAG).debug("updateMessages: ${values?.size ?: "is empty"}")
        if (values.isNullOrEmpty()) return
        val sb = StringBuilder()
        values.forEach { sb.append("$it\n") }
        messageBox.setMarkdown(
            sb.toString(),
            context,
            ContextUtils.getColor(context, R.color.ccm_messages)
        )
    }

    /**
     * The claimId parameter is whichever holder is passed in and shadows the field of the same
     * name, and the observed string and prefix go to setSpannedText.
     */
    private fun viewObserveCcmDhsSpannableTextView(
        jsPropertyToObserve: String,
        claimId: DhsSpannableTextHolder,
        prefixString: String
    ): String {
        return viewObserve(jsPropertyToObserve) { value: String? ->
            setSpannedText(context, claimId, value, prefixString)
        }
    }

    private fun viewObserveMarkDownTextMessageBoxCcm(
        jsPropertyToObserve: String,
        markDownTextMessage: MessageLiveData,
        context: Context
    ): String {
        // A null value is ignored, leaving the last markdown in place, and non-null text is shown
        // in the ccm_secondary colour.
        return viewObserve(jsPropertyToObserve) { value: String? ->
            value?.let {
                markDownTextMessage.setMarkdown(
                    value,
                    context,
                    ContextUtils.getColor(context, R.color.ccm_secondary)
                )
            }
        }
    }

    private fun viewObserveTaskButtonDispatchAction(
        jsPropertyToObserve: String,
        button: TaskButton
    ): String {
        // The whole observed map goes to the button's update, and null leaves the button
        // unchanged.
        return viewObserve(jsPropertyToObserve) { value: Map<String, Any>? ->
            value?.let { button.update(it) }
        }
    }

    /**
     * Being a getter, the list and every observer registration in it are built anew each time the
     * property is read.
     */
    override val propertiesToObserve get() = listOf(
        viewObserveDhsText("claimName", claimName),
        observeMap(hashMapOf(
            "isNotLodged" to viewModel.jsProperty("isNotLodged"),
            "isProcessing" to viewModel.jsProperty("isProcessing"),
            "isOnHold" to viewModel.jsProperty("isOnHold"),
            "isCompletedWithOutcome" to viewModel.jsProperty("isCompletedWithOutcome"),
            "isApproved" to viewModel.jsProperty("isApproved"),
            "isRejected" to viewModel.jsProperty("isRejected"),
            "isCompletedPendingOutcome" to viewModel.jsProperty("isCompletedPendingOutcome"),
            "benefitList" to viewModel.jsProperty("benefitList")
        ), deepOption) { value: Map<*, *>? -> updateClaimStatus(value) },
        viewObserveDhsText("informationText", informationText),
        viewObserveMarkDownTextMessageBoxCcm("nextStepsText", nextStepsMessage, context),
        viewObserveMarkDownTextMessageBoxCcm("extraMessage", extraMessage, context),
        viewObserve("messages") { value: List<String>? -> updateMessages(value) },
        viewObserveCcmDhsSpannableTextView("dueDate", dueDate, context.getString(R.string.ccm_due_date)),
        viewObserveCcmDhsSpannableTextView("submittedDate", submittedDate, context.getString(R.string.ccm_submitted_date)),
        viewObserveCcmDhsSpannableTextView("expiryDate", expiryDate, context.getString(R.string.ccm_expiry_date)),
        viewObserveCcmDhsSpannableTextView(
            "estimatedCompletionDate",
            estimatedCompletionDate,
            context.getString(R.string.ccm_estimate_completion_date)
        ),
        viewObserveCcmDhsSpannableTextView("claimId", claimId, context.getString(R.string.ccm_claim_id)),
        viewObserveTaskButtonDispatchAction("requiredTaskButton", requiredTaskButton),
        viewObserveTaskButtonDispatchAction("supplementaryTaskButton", supplementaryTaskButton),
        viewObserveTaskButtonDispatchAction("completedTaskButton", completedTaskButton),
        viewObserveButtonDispatchAction("submitButton", submitButton)
    )

    // Overall claim status; a claim completed with an outcome takes the status of the given benefit
    private fun Map<*, *>.claimStatus(benefit: Map<String, Any?>?): ClaimStatus {
        // Flags are checked in a fixed priority: processing, on hold, approved, rejected,
        // completed with outcome, then completed pending outcome. For example, isOnHold and
        // isApproved both true give ON_HOLD.
        val isProcessing = (this["isProcessing"] as? Boolean) ?: false
        if (isProcessing) {
            return ClaimStatus.PROCESSING
        }

        val isOnHold = (this["isOnHold"] as? Boolean) ?: false
        if (isOnHold) {
            return ClaimStatus.ON_HOLD
        }

        val isApproved = (this["isApproved"] as? Boolean) ?: false
        if (isApproved) {
            return ClaimStatus.APPROVED
        }

        val isRejected = (this["isRejected"] as? Boolean) ?: false
        if (isRejected) {
            return ClaimStatus.REJECTED
        }

        val isCompletedWithOutcome = (this["isCompletedWithOutcome"] as? Boolean) ?: false
        if (isCompletedWithOutcome) {
            // Defers to the benefit, so a null benefit or one that is neither approved nor
            // rejected yields UNKNOWN.
            return benefit.claimStatus()
        }

        val isCompletedPendingOutcome = (this["isCompletedPendingOutcome"] as? Boolean) ?: false
        if (isCompletedPendingOutcome) {
            return ClaimStatus.COMPLETED
        }

        return ClaimStatus.UNKNOWN

    }

    // Status of a single benefit
    private fun Map<String, Any?>?.claimStatus(): ClaimStatus {
        val isApproved = this?.get("isApproved") as? Boolean ?: false
        val isRejected = this?.get("isRejected") as? Boolean ?: false

        // Approved wins when both flags are true, and a null map gives UNKNOWN.
        return if (isApproved) {
            ClaimStatus.APPROVED
        } else if (isRejected) {
            ClaimStatus.REJECTED
        } else {
            ClaimStatus.UNKNOWN
        }
    }
}
