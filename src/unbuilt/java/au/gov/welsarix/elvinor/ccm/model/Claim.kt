/*
 * Wraps one claim held in a JavaScript NativeObject and reads each field by key through BaseModel
 * on every access. On top of the raw fields it derives display values: the set of available
 * actions, the stage, the styled status text and the combined extreme circumstances text. The
 * stage is computed fresh each time and feeds the icon, stageObject, isMessageTextVisible and
 * loadMessageText. The mutable message field is empty until loadMessageText is called. It is
 * filled using the same case order that isMessageTextVisible tests.
 */
package au.gov.welsarix.elvinor.ccm.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan

import au.gov.welsarix.elvinor.common.context.DHSApplication

import app.common.core.base.R

import org.mozilla.javascript.NativeObject

class Claim(nativeObject: NativeObject) : BaseModel(nativeObject) {

    /**
     * Starts empty and is set only when loadMessageText matches a case. A later call that matches
     * nothing keeps the earlier text.
     */
    var message = ""

    /**
     * Both strings are built once during construction from the getters below, so later changes in
     * the native object do not show here. For example, name "Rent" and id "7" give "Rent (7)".
     */
    val title: String = "$name ($id)"
    val status: String = "$statusText: $statusDate"

    val appointmentModalHtml: String get() = getString("appointmentModalHtml")

    val appointmentType: String get() = getString("appointmentType")

    /**
     * Checks the flags in a fixed priority: a lagging submission first, then view rights, then
     * cancel, then withdraw. With canViewDetails, canCancel and canWithdraw all true the result is
     * VIEW_AND_CANCEL, because cancel is tested before withdraw. With canCancel true and canResume
     * false the result is CANCEL_ONLY.
     */
    val availableActions: ClaimAction
        get() {
            if (isSubmittedButLagging) return ClaimAction.OUT_OF_DATE

            if (isCanViewDetails) {
                return when {
                    isCanCancel -> ClaimAction.VIEW_AND_CANCEL
                    isCanWithdraw -> ClaimAction.VIEW_AND_WITHDRAW
                    else -> ClaimAction.VIEW_ONLY
                }
            }

            if (isCanCancel) {
                return if (isCanResume) ClaimAction.RESUME_AND_CANCEL else ClaimAction.CANCEL_ONLY
            }

            if (isCanWithdraw) return ClaimAction.WITHDRAW_ONLY

            return ClaimAction.NO_ACTIONS_AVAILABLE
        }

    val benefits: List<Benefit> get() = getNativeArray("benefitList").map { Benefit(it as NativeObject) }

    val expiryTimeframeMessage: String get() = getString("expiryTimeframeMessage")

    val extremeCircumstancesMessage: String
        get() {
            // Joins the entries with a blank line between them and none after the last. For
            // example, entries "A" and "B" give "A\n\nB". An empty array makes the range 0..-1
            // empty, so the result is an empty string.
            val messageArray = getNativeArray("extremeCircumstancesMessageArray")
            val result = StringBuilder()
            for (index in 0..(messageArray.size() - 1)) {
                result.append(messageArray[index].toString())
                if (index + 1 < messageArray.size()) {
                    result.append("\n\n")
                }
            }
            return result.toString()
        }

    /**
     * Adds a line break after each occurrence of the year text inside the completion date. An
     * empty completion date returns an empty string without any replacement.
     */
    val formattedCompletionDate: String
        get() {
            val completionDate = completionDate
            val completionDateYear = completionDateYear
            return if (TextUtils.isEmpty(completionDate)) {
                ""
            } else {
                completionDate.replace(completionDateYear, completionDateYear + "\n")
            }
        }

    /**
     * Only text that starts with "Due" gets styled: the status text uses the regular landing page
     * style, and the space plus the date use the bold style. With a 3-character text and a
     * 6-character date, the spans cover 0..3 and 3..10. The value 10 is the full length 3 + 1 + 6
     * of the joined string.
     */
    val formattedDetailStatus: CharSequence
        get() {
            val detailStatusText = detailStatusText
            val detailStatusDate = detailStatusDate
            return if (detailStatusText.startsWith("Due")) {
                val spannableString = SpannableString("$detailStatusText $detailStatusDate")
                val firstPartLength = detailStatusText.length
                spannableString.setSpan(
                    TextAppearanceSpan(context, R.style.landingPageFont),
                    0,
                    firstPartLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The extra 1 counts the space between text and date, so the bold span ends
                // exactly at the end of the string.
                val secondPartLength = detailStatusDate.length + 1
                val endIndex = firstPartLength + secondPartLength
                spannableString.setSpan(
                    TextAppearanceSpan(context, R.style.landingPageFontBold),
                    firstPartLength,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                TextUtils.concat(spannableString)
            } else {
                "$detailStatusText $detailStatusDate"
            }
        }

    val formattedGuid: String get() = getString("formattedGuid")

    val guid: String get() = getString("guid")

    /**
     * Resolves the drawable id held by the current stage through the application context, so the
     * icon follows the same stage rules, including the assessed override.
     */
    val icon: Drawable
        get() {
            return context.resources.getDrawable(stage.icon)
        }

    val id: String get() = getString("id")

    val jobSearchUrl get() = getString("jobSearchUrl")

    /**
     * Reads exactly the first two entries, so the array needs at least two. Any entries after the
     * second are ignored.
     */
    val jsciModalButtonLabels: List<String>
        get() {
            val labelsNativeArray = getNativeArray("jsciModalButtonLabels")
            val labels = mutableListOf<String>()
            labels.add(labelsNativeArray[0].toString())
            labels.add(labelsNativeArray[1].toString())
            return labels
        }

    val jsciModalHtml get() = getString("jsciModalHtml")

    val jsciModalTitle get() = getString("jsciModalTitle")

    val lastUpdate: String get() = getString("lastUpdate")

    val messages: List<Message> get() = getNativeArray("messages").map { Message(it as NativeObject) }

    val name: String get() = getString("name")

    val nextSteps: List<NextStep> get() = getNativeArray("tasks").map { NextStep(it as NativeObject) }

    /**
     * A status text equal to the localized assessed string returns APPROVED before the stage entry
     * is read. Otherwise the "stage" entry must be a NativeObject or the cast fails. A missing
     * CODE gives UNKNOWN, and a CODE that names no StageEnum constant makes valueOf throw
     * IllegalArgumentException.
     */
    val stage: StageEnum
        get() {
            if (context.getString(R.string.ccm_assessed) == statusText) {
                return StageEnum.APPROVED
            }
            val stage = nativeObject!!["stage"] as NativeObject
            return if (stage.containsKey("CODE")) StageEnum.valueOf(stage["CODE"].toString()) else StageEnum.UNKNOWN
        }

    /**
     * Wraps the derived stage, so a new Stage is built on every access.
     */
    val stageObject: Stage get() = Stage(stage)

    val statusDate: String get() = getString("statusDate")
    val statusText: String get() = getString("statusText")

    val isCanCancel: Boolean get() = getBoolean("canCancel")
    val isCanResume: Boolean get() = getBoolean("canResume")
    val isCanSubmit: Boolean get() = getBoolean("canSubmit")
    val isCanViewDetails: Boolean get() = getBoolean("canViewDetails")
    val isCanWithdraw: Boolean get() = getBoolean("canWithdraw")
    val isCompletedWithOutcome: Boolean get() = getBoolean("isCompletedWithOutcome")
    val isDeclaredDocumentsAlreadyProvided: Boolean get() = getBoolean("declaredDocumentsAlreadyProvided")
    val isJspClaim: Boolean get() = getBoolean("isJspClaim")
    val isLoading: Boolean get() = getBoolean("loading")

    /**
     * Tests the same cases in the same order as loadMessageText, so it is true exactly when that
     * method would set a message.
     */
    val isMessageTextVisible: Boolean
        get() {
            if (isShowComplexClaimMessage) return true

            val stage = stage
            if (StageEnum.ON_HOLD == stage) return true

            return stage.isLetterSent || (StageEnum.REJECTED == stage && !TextUtils.isEmpty(rejectionMessage))
        }

    /**
     * Runs the full priority in availableActions, so a lagging claim counts as having an action,
     * OUT_OF_DATE.
     */
    val isNoActionsAvailable: Boolean get() = ClaimAction.NO_ACTIONS_AVAILABLE == availableActions
    val isNotLodged: Boolean get() = getBoolean("isNotLodged")
    val isOnHold: Boolean get() = getBoolean("isOnHold")
    val isShowAppointmentModal: Boolean get() = getBoolean("showAppointmentModal")
    val isShowBookButton: Boolean get() = getBoolean("appointmentModalAllowsBooking")
    val isShowCompletionDate: Boolean get() = getBoolean("showCompletionDate")
    val isShowDocumentsAlreadyProvidedDeclaration: Boolean get() = getBoolean("showDocumentsAlreadyProvidedDeclaration")
    val isShowExtremeCircumstancesMessage: Boolean get() = getBoolean("showExtremeCircumstancesMessage")
    val isShowJsciModal: Boolean get() = getBoolean("showJsciModal")
    val isShowNsaToJspTransitionMessage get() = getBoolean("showNsaToJspTransitionMessage")
    /**
     * The transition message takes precedence: while it is shown, the outstanding tasks message
     * stays hidden even if its own flag is set.
     */
    val isShowOutstandingTasksMessage: Boolean
        get() = getBoolean("showOutstandingTasksMessage") && !isShowNsaToJspTransitionMessage
    val isShowSubmitTimeframe: Boolean get() = getBoolean("showSubmitTimeframe")
    val isShowSupplementaryDocumentsMessage: Boolean get() = getBoolean("showSupplementaryDocumentsMessage")
    val isShowTaskActionColumn: Boolean get() = getBoolean("showTaskActionColumn")
    val isStreamlinedJspClaim: Boolean get() = getBoolean("isStreamlinedJspClaim")
    val isSubmittedButLagging: Boolean get() = getBoolean("isSubmittedButLagging")

    private val isShowComplexClaimMessage: Boolean get() = getBoolean("showComplexClaimMessage")

    /**
     * The application instance supplies the strings, styles and drawables used by the derived
     * properties. loadMessageText uses the context passed to it instead.
     */
    private val context: Context get() = DHSApplication.getInstance()

    private val completionDate: String get() = getString("completionDate")

    private val completionDateYear: String get() = getString("completionDateYear")

    private val detailStatusText: String get() = getString("detailStatusText")

    private val detailStatusDate: String get() = getString("detailStatusDate")

    private val isShowOnHoldExceptionalMessage: Boolean get() = getBoolean("showOnHoldExceptionalMessage")

    private val onHoldExceptionalMessage get() = getString("getOnHoldExceptionalMessage")

    private val rejectionMessage: String get() = getString("rejectionMessage")

    /**
     * Takes the first matching case: a complex claim, then on hold, then letter sent, then
     * rejected with a non-empty rejection message. On hold uses the exceptional text when flagged
     * and the outstanding tasks string otherwise. The stage is derived again for each check.
     */
    fun loadMessageText(context: Context) {
        when {
            isShowComplexClaimMessage -> {
                message = context.getString(R.string.ccm_complex_claim)
            }
            StageEnum.ON_HOLD == stage -> {
                message = if (isShowOnHoldExceptionalMessage)
                    onHoldExceptionalMessage
                else
                    context.getString(R.string.ccm_completeAnyOutstandingTasksToResumeYourClaim)
            }
            stage.isLetterSent -> {
                message = context.getString(R.string.ccm_letter_will_be_sent)
            }
            StageEnum.REJECTED == stage && !TextUtils.isEmpty(rejectionMessage) -> {
                message = rejectionMessage
            }
        }
    }

    /**
     * These values are the results of availableActions. Each one names the controls offered, and
     * OUT_OF_DATE is used only for lagging submissions.
     */
    enum class ClaimAction {
        NO_ACTIONS_AVAILABLE,
        VIEW_ONLY,
        WITHDRAW_ONLY,
        CANCEL_ONLY,
        VIEW_AND_WITHDRAW,
        VIEW_AND_CANCEL,
        RESUME_AND_CANCEL,
        OUT_OF_DATE
    }
}
