/*
 * Turns the "details" value observed from the CcmViewModel into screen content and a shareable
 * text for relationship confirmation. getObservableIds registers a callback that hands each
 * details map to handleDetails. That method picks texts by the map's type, fills the banner, the
 * markdown and the labelled fields, posts a title on message and, once both codes are present and
 * non-blank, stores a share message. share later sends the stored text through the system chooser.
 * Only PARTNER_DETAILS and VERIFY_RELATIONSHIP produce texts; other types fill just the two code
 * fields.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm.verifyrelationship

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DefaultAppUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.colorOf
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSpannableText
import au.gov.welsarix.elvinor.expressplus.services.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.expressplus.services.ccm.CcmViewModel
import au.gov.welsarix.centrelinkexpressplus.R

open class VerifyRelationshipViewObservable(private val context: Context, viewModel: CcmViewModel) :
    AbstractCcmViewObservable(viewModel) {

    /**
     * Labels are read once at construction, so the on-screen fields and the share text use the
     * same strings.
     */
    private val referenceNumberLabel =
        context.getString(R.string.ccm_reference_number)

    private val accessCodeLabel =
        context.getString(R.string.ccm_access_code)

    /**
     * Mutable backing store; outside code sees only the read-only message, which the fragment
     * observes.
     */
    private val messageLiveData = MutableLiveData<String>()
    val message: LiveData<String> = messageLiveData

    private val appUtils: AppUtils = DefaultAppUtils(context)

    /**
     * Stays null until details arrive with both codes; share only logs a warning while it is null
     * or blank.
     */
    private var shareMessage: String? = null

    val infoBanner = DhsMarkdownMessageViewModel(viewModel.mainDispatcher)
    val detailsMarkdown = DhsMarkDownTextViewObservable()
    val referenceNumberField = DhsSpannableText()
    val accessCodeField = DhsSpannableText()
    val otherMarkdown = DhsMarkDownTextViewObservable()

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserve("details") {
                DhsLogger.tag(TAG).debug("getObservableIds details: $it")
                handleDetails(it)
            }
        )
    }

    /**
     * Computed on every read, so the address reflects appUtils at the moment a text is built.
     */
    private val partnerPolicyUrl
        get() = if (appUtils.isNonProduction()) {
            "https://www.elvinor.gov.au/sso/sps/authsvc/policy/tac&portal=DMODP"
        } else {
            "https://partner-test.example/sso/sps/authsvc/policy/tac&portal=DMODP"
        }

    private val verifyPolicyUrl
        get() = if (appUtils.isNonProduction()) {
            "https://www.elvinor.gov.au/sso/sps/authsvc/policy/tac&portal=sc321"
        } else {
            "https://verify-test.example/sso/sps/authsvc/policy/tac&portal=sc321"
        }

    // Returns the margin-prefixed text; the margin is trimmed when it is shared.
    private fun buildShareMessage(
        type: String?,
        referenceNumber: String,
        accessCode: String
    ): String? {
        // The labels and codes are interpolated now, so the stored text holds the values from the
        // details call that built it.
        if (type == "PARTNER_DETAILS") return """
                |Hi,
                |
                |I need you to confirm your relationship with me as your partner for Elvinor.
                |
                |Please go to $partnerPolicyUrl and use the Reference Number and Access Code in the Partner Confirmation Logon service.
                |
                |$referenceNumberLabel $referenceNumber
                |$accessCodeLabel $accessCode
                |
                |Thanks,
                |
            """

        if (type == "VERIFY_RELATIONSHIP") return """
                |Hi,
                |
                |I need you to verify my relationship status for Elvinor.
                |
                |Please go to $verifyPolicyUrl and use the Reference Number and Access Code in the Third Party Logon service..
                |
                |$referenceNumberLabel $referenceNumber
                |$accessCodeLabel $accessCode
                |
                |Thanks,
                |
            """

        // Any other type, including a null type, gives no share message.
        return null
    }

    fun share() {
        // Copied to a local so the null check smart-casts it for trimMargin below.
        val shareMsg = shareMessage
        if (shareMsg.isNullOrBlank()) {
            DhsLogger.tag(TAG).warn("shareClicked early as no shareMsg available.")
        } else {
            Intent().apply {
                action = Intent.ACTION_SEND
                // trimMargin strips the leading whitespace and the '|' from each line and drops
                // the template's blank first and last lines.
                putExtra(Intent.EXTRA_TEXT, shareMsg.trimMargin())
                type = "text/plain"
            }.also {
                // Uses the context passed at construction to start the chooser.
                context.startActivity(Intent.createChooser(it, "Share..."))
            }
        }
    }

    /****************************************************************************************************************
     * getObservableIds().details
     ****************************************************************************************************************/

    private fun handleDetails(value: Map<String, Any>?) {
        // Extract the fields we are interested in from the details map.
        if (value == null) return

        // as? turns a missing key or a non-String value into null, so that field is simply skipped
        // below.
        val accessCode = value["accessCode"] as? String
        val referenceNumber = value["referenceNumber"] as? String
        val type = value["type"] as? String

        // Declared without values and assigned in every branch, so the compiler checks that each
        // type case sets all three.
        val infoMsgResId: Int?

        val questionText: String?
        val otherText: String?

        if (type == "PARTNER_DETAILS") {
            // postValue hands the value to the main thread later, so it can be called from
            // whatever thread the details callback runs on.
            messageLiveData.postValue(context.getString(R.string.ccm_confirm_relationship))
            infoMsgResId = R.string.ccm_confirm_relationship_info_msg
            questionText = context.getString(R.string.ccm_confirm_relationship_question_msg, partnerPolicyUrl)
            otherText = context.getString(R.string.ccm_confirm_relationship_other_msg)
        } else if (type == "VERIFY_RELATIONSHIP") {
            messageLiveData.postValue(context.getString(R.string.ccm_verify_relationship))
            infoMsgResId = R.string.ccm_verify_relationship_info_msg
            questionText = context.getString(
                R.string.ccm_verify_relationship_question_msg,
                verifyPolicyUrl
            )
            otherText = context.getString(
                R.string.ccm_verify_relationship_other_msg,
                "https://www.humanservices.gov.au/individuals/forms/sc321",
                "https://www.humanservices.gov.au/individuals/topics/parenting-payment-and-newstart-allowance-verify-your-relationship-status-single-parents/41211"
            )
        } else {
            // Unknown types leave the banner and both markdown views as any earlier details value
            // set them.
            infoMsgResId = null
            questionText = null
            otherText = null
        }

        if (infoMsgResId != null)
            infoBanner.setMarkdown(
                context.getString(infoMsgResId),
                context,
                colorOf(context, R.color.bt_elvinor_blue)
            )

        if (questionText != null)
            detailsMarkdown.setText(context, questionText)

        if (otherText != null)
            otherMarkdown.setText(context, otherText)

        // Each field updates on its own; a key missing from a later map keeps the earlier text on
        // screen.
        if (referenceNumber != null)
            setLabeledValue(context, referenceNumberField, referenceNumber, referenceNumberLabel)

        if (accessCode != null)
            setLabeledValue(context, accessCodeField, accessCode, accessCodeLabel)

        // Example: referenceNumber "123" with accessCode " " counts as blank, so no share message
        // is built and any earlier one is kept.
        if (referenceNumber != null && referenceNumber.isNotBlank() && accessCode != null && accessCode.isNotBlank()) {
            shareMessage = buildShareMessage(type, referenceNumber, accessCode)
        }
    }

    companion object
}
