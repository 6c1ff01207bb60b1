/*
 * Drives a claim declaration screen. A fixed markdown declaration is rendered once, when the
 * object is built. Two observed properties, acceptButton and declineButton, are bound to the
 * inherited next and cancel buttons. When either property arrives as a map, its label is replaced
 * with a localized string, and its onTapped value becomes the action sent to the claims view model
 * on tap. The declaration wording never depends on incoming data.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.common.core.claims.res.StringIds

/**
 * Accept feeds the inherited nextButton and decline feeds the inherited cancelButton.
 */
class ClaimDeclarationViewObservable(context: Context, claimsViewModel: ClaimsViewModel):
    NextCancelViewObservable(context, claimsViewModel) {

    /**
     * Builds a fresh list on every call, and each entry pairs a property name with a handler for
     * that property's map. A null map is skipped by the let, so that button is left untouched.
     */
    override fun getPropertiesToObserve(): List<String> =
        listOf(
            viewObserve(
                "acceptButton"
                ) { jsonMap: MutableMap<String, Any>? ->
                    jsonMap?.let {
                        // The map must hold a String under onTapped, and a missing key or another
                        // type makes this cast throw before the button is touched. Reading it here
                        // lets the tap lambda capture the value from this particular map.
                        val onTapped = it["onTapped"] as String
                        // Overwrites any label in the incoming map, so the shown text comes from
                        // local resources rather than the data, and the caller's map is changed
                        // before being handed to update.
                        it["label"] = context.getString(StringIds.claims_accept_and_confirm_button_label)

                        // Applies the edited map to the next button and registers the tap
                        // callback, which sends the captured action string to the view model.
                        nextButton.update(it) {
                            claimsViewModel.dispatchAction(onTapped)
                        }
                    }
                },
            viewObserve(
                "declineButton"
                ) { jsonMap: MutableMap<String, Any>? ->
                    jsonMap?.let {
                        // The decline handler has the same contract as accept: onTapped must be a
                        // String, and the label is replaced with the local decline text.
                        val onTapped = it["onTapped"] as String
                        it["label"] = context.getString(StringIds.claims_decline_button_label)

                        // Tapping the cancel button dispatches the decline action taken from the
                        // map.
                        cancelButton.update(it) {
                            claimsViewModel.dispatchAction(onTapped)
                        }
                    }
                }
        )

    /**
     * Fixed markdown with bold headings, nested bullet lists and inline links. It must stay
     * declared above declarationTextView, because property initializers run in order and that view
     * reads this field while it is built.
     */
    private val declarationText = "**I declare that:**\n" +
            "\n" +
            "* The information in this claim for JobSeeker Payment is complete and correct.\n" +
            "* I fall into one of the following categories:\n" +
            "  * unemployed or not employed full-time\n" +
            "  * a person who was stood down or lost their employment as a result of the Coronavirus\n" +
            "  * a sole trader or self-employed whose income is negatively impacted as a result of the Coronavirus\n" +
            "  * a person whose income is negatively impacted as a result of the Coronavirus\n" +
            "  * a person who is in quarantine / isolation or caring for someone in quarantine / isolation and has had working hours reduced.\n" +
            "* I will declare as income any paid leave from my employer and/or income protection insurance payments I receive.\n" +
            "* I have taken all reasonable steps to obtain employment since I became unemployed; or I am temporarily unfit for work and when my medical coverage ceases I will take all reasonable steps to obtain employment.\n" +
            "* I will take all reasonable steps to look for, accept and undertake any suitable paid work if required.\n" +
            "* I will take all reasonable steps to undertake study, training or a combination of approved activities if required.\n" +
            "* I agree to be allocated to an Employment Services Provider if required by Supportline.\n" +
            "* I am willing to enter into a Job Plan with Supportline or an Employment Services Provider.\n" +
            "* I have read and understand the [Privacy Notice](https://www.supportline.example/custsite_olctheme/resources/ios/comp.theme/templates/help/privacyPage.html).\n" +
            "* I have read the terms and conditions for [Electronic Messaging](https://www.agencyportal.example/individuals/services/supportline/electronic-messaging/you-need-know/terms-and-conditions) and [online letters](https://www.agencyportal.example/individuals/services/supportline/supportline-letters-online/you-need-know/terms-and-conditions) if I have provided a mobile phone number and/or email address.\n" +
            "* I have read and understand the [commitments while getting JobSeeker Payment](https://www.agencyportal.example/individuals/services/supportline/jobseeker-payment/what-your-commitments-are).\n" +
            "* I have read and understand the ['Mutual Obligation Requirements'](https://www.agencyportal.example/individuals/enablers/mutual-obligation-requirements/29751) publication.\n" +
            "\n" +
            "**I acknowledge that:**\n" +
            "\n" +
            "* I must notify Supportline within 14 days of any changes in my circumstances.\n" +
            "* I must declare to Supportline the gross amount of any income either I or my partner earns (including any JobKeeper Payment income paid by my or my partner’s employer).\n" +
            "* I may need to provide further information to Supportline.\n" +
            "* I must attend all appointments made by Supportline or by my Employment Services Provider.\n" +
            "* I have checked with my employer about my eligibility for JobKeeper Payment.\n" +
            "* I have taken reasonable steps to access income protection insurance payments or paid leave from my employer.\n" +
            "* I understand the $550 per fortnight Coronavirus Supplement paid from 27 April 2020 is a temporary supplement.\n" +
            "* I understand there are temporary arrangements from 25 March 2020 which expand eligibility and waive certain requirements for the JobSeeker Payment.\n" +
            "* Giving false or misleading information is a serious offence.\n" +
            "* Supportline can make enquiries necessary to ensure I receive the correct entitlement.\n" +
            "* My receipt of JobSeeker Payment may be affected if I do not do any of the above."

    /**
     * Rendered once at construction with the fixed text, and nothing in this class updates it
     * afterwards.
     */
    val declarationTextView = DhsMarkDownTextViewObservable().apply {
        update(context, declarationText)
    }
}
