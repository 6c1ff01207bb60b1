/*
 * Turns the view model's "details" map into the texts for the relationship confirmation screen and
 * into a plain-text message the user can share. Each change of that map runs updateFromDetails. It
 * picks the title, info, details and links strings by the map's "type" value, pushes them into the
 * markdown and spanned-text observables, and stores a share message once both codes are non-blank.
 * shareMessage reads that stored text later, so it does nothing until such an update has arrived.
 * When text is stored, it opens the platform chooser with an ACTION_SEND intent.
 */
package au.gov.welsarix.elvinor.ccm.verifyrelationship

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import mobile.app.core.feature.ccm.R
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel as MessageLiveData
import lib.mobile.common.ui.text.DhsSpannableTextView as SpannedTextObservable
import app.shared.core.ui.utils.ContextUtils

open class VerifyRelationshipViewObservable(private val context: Context, viewModel: CcmViewModel) : AbstractCcmViewObservable(viewModel){
    /**
     * The getter builds a new list on each read; its one observer feeds every new details map into
     * updateFromDetails.
     */
    override val propertiesToObserve: List<String> get() {
        return listOf(
            viewObserve("details") { value: Map<String, Any?>? ->
                Logger.tag(TAG).debug("getObservableIds details: $value")
                updateFromDetails(value)
            }
        )
    }

    /**
     * The build check runs on every read; the result is embedded both in the partner details
     * string and in the partner share text.
     */
    val termsUrl:String
        get()= if (AppUtils.getInstance().isProductionBuild()) "https://www.acme-support.example/sso/sps/authsvc/policy/tac&portal=DMODP"
            else       "https://pit04.acme-support.example/sso/sps/authsvc/policy/tac&portal=DMODP"

    val verifyTermsUrl:String
        get() = if (AppUtils.getInstance().isProductionBuild()) "https://www.acme-support.example/sso/sps/authsvc/policy/tac&portal=sc321"
            else        "https://sit25.acme-support.example/sso/sps/authsvc/policy/tac&portal=sc321"

    val linksObservable: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()


    val referenceNumberObservable: SpannedTextObservable = SpannedTextObservable()
    val accessCodeObservable: SpannedTextObservable = SpannedTextObservable()
    /**
     * Both labels are resolved once, at construction, from the given context; they prefix the
     * on-screen values and the lines of the share text.
     */
    private val referenceNumberLabel: String = context.getString(R.string.ccm_reference_number)
    private val accessCodeLabel: String = context.getString(R.string.ccm_access_code)

    val infoObservable = MessageLiveData()
    val detailsObservable: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()

    // Returns the text with its margin prefixes; the margin is trimmed when shared.
    private fun buildShareMessage(type: String?,referenceNumber: String?, accessCode:String?): String?{
        if (type == "PARTNER_DETAILS"){
                    return """
			|Hi,
			|
			|I need you to confirm your relationship with me as your partner for Acme Support.
			|
			|Please go to $termsUrl and use the Reference Number and Access Code in the Partner Confirmation Logon service.
			|
			|$referenceNumberLabel $referenceNumber
			|$accessCodeLabel $accessCode
			|
			|Thanks,
			|
			"""
        }
        if (type == "VERIFY_RELATIONSHIP"){
            return """
			|Hi,
			|
			|I need you to verify my relationship status for Acme Support.
			|
			|Please go to $verifyTermsUrl and use the Reference Number and Access Code in the Third Party Logon service..
			|
			|$referenceNumberLabel $referenceNumber
			|$accessCodeLabel $accessCode
			|
			|Thanks,
			|
			"""
        }
        // Any other type, null included, yields no share text.
        return null
    }

    private var shareMessage: String? = null

    /**
     * Returns early with a warning when nothing is stored or the text is only whitespace, for
     * example before the first details update or when a code arrived blank.
     */
    fun shareMessage() {
        val share = shareMessage
        if (share == null || share.isBlank()){
            val tag = TAG
            Logger.tag(tag).warn("shareClicked early as no shareMsg available.")
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // Besides stripping each line up to its '|', trimMargin drops the blank first and last
        // lines that the raw string literal leaves around the text.
        intent.putExtra(Intent.EXTRA_TEXT, share.trimMargin())
        intent.type = "text/plain"
        // Wrapping the intent in createChooser makes the system show an app picker instead of
        // using a default handler.
        context.startActivity(Intent.createChooser(intent, "Share..."))
    }

    /**
     * Holds the screen title; postValue lets an update from any thread reach observers on the main
     * thread.
     */
    private val messageData = MutableLiveData<String>()
    val message: LiveData<String> = messageData



    private fun updateFromDetails(value: Map<String, Any?>?) {
        // A null map leaves every observable as it was.
        if (value == null) {
            return
        }
        // Safe casts treat a value that is not a String the same as a missing key.
        val referenceNumber = value["referenceNumber"] as? String
        val accessCode = value["accessCode"] as? String
        val type = value["type"] as? String

        var info: String? = null
        var detailsMessage: String? = null
        var links:String? = null
        // An unknown type posts no title and leaves info, details and links null, so the related
        // observables below keep their earlier content.
        if (type == "PARTNER_DETAILS") {
            messageData.postValue(context.getString(R.string.partnerDetailsTitle))
            info = context.getString(R.string.partnerDetailsInfo)
            detailsMessage = context.getString(R.string.partnerDetailsMessage,termsUrl)
            links = context.getString(R.string.partnerDetailsLinks)
        }
        if (type == "VERIFY_RELATIONSHIP") {
            messageData.postValue(context.getString(R.string.verifyRelationshipTitle))
            info = context.getString(R.string.verifyRelationshipInfo)
            detailsMessage = context.getString(R.string.verifyRelationshipMessage,verifyTermsUrl)
            links = context.getString(R.string.verifyRelationshipLinks,"https://www.acme-services.example/individuals/forms/sc321","https://www.acme-services.example/individuals/topics/parenting-payment-and-newstart-allowance-verify-your-relationship-status-single-parents/41211")
        }

        if (info != null){
            infoObservable.setMarkdown(
                info,
                context,
                ContextUtils.getColor(context, R.color.ccm_info)
            )
        }
        if (detailsMessage != null) {
            detailsObservable.update(context,detailsMessage)
        }
        if (links != null){
            linksObservable.update(context,links)
        }
        // A blank but non-null code is still displayed; only the share text needs a non-blank
        // value.
        if (referenceNumber != null) {
            setSpannedText(context, referenceNumberObservable,  referenceNumber, referenceNumberLabel)
        }
        if (accessCode != null) {
            setSpannedText(context, accessCodeObservable, accessCode,  accessCodeLabel)
        }

        // For example, reference "123" with access code "" keeps any previously stored message.
        // With both present but an unknown type, buildShareMessage returns null, which clears the
        // stored message.
        if (referenceNumber != null && accessCode != null && !referenceNumber.isBlank() && !accessCode.isBlank()){
            this.shareMessage = buildShareMessage(type, referenceNumber,accessCode)
        }
    }

}
