/*
 * Base for claim screens that need Next and Cancel buttons, plus helpers that choose localized
 * "you" or partner labels. Each button forwards its action name to the claims view model. Next
 * first runs the optional callback passed to the constructor.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import app.common.core.claims.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ButtonObservable

abstract class NextCancelViewObservable(
    val context: Context,
    claimsViewModel: ClaimsViewModel,
    private val onNextClicked: (() -> Unit)? = null
) : AbstractClaimsViewObservable(claimsViewModel) {
    /**
     * The same action name is passed to createOption and to dispatchAction, and the callback runs
     * before the dispatch.
     */
    val nextButton = ButtonObservable().apply {
        update(createOption(context.getString(StringIds.claims_next_button_label), "didSelectNext")) {
            onNextClicked?.invoke()
            claimsViewModel.dispatchAction("didSelectNext")
        }
    }

    val cancelButton = ButtonObservable().apply {
        update(createOption(context.getString(StringIds.claims_cancel_button_label), "didSelectCancel")) {
            claimsViewModel.dispatchAction("didSelectCancel")
        }
    }

    /**
     * Only null or empty names fall back, so a name of " " is returned unchanged;
     * getYouAndPartnerLabel treats blank names as missing.
     */
    fun getPartnerNameOrDefault(name: String?): String {
        return if (name.isNullOrEmpty()) context.getString(StringIds.claims_your_partner) else name
    }

    fun getYouAndPartnerLabel(name: String?): String {
        return if (!name.isNullOrBlank()) {
            val youAndPartnerNames = context.getString(StringIds.claims_you_and_partner_name)
            // The resource string is used as a format pattern, with the partner name as its only
            // argument.
            String.format(youAndPartnerNames, name)
        } else {
            context.getString(StringIds.claims_you)
        }
    }

    fun getYouOrPartnerLabel(partnered: Boolean?): String {
        // A null flag counts as not partnered.
        return context.getString(if (partnered == true) StringIds.claims_you_or_your_partner else StringIds.claims_you)
    }
}
