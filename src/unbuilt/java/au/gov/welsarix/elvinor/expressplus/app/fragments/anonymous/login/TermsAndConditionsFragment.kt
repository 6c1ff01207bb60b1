package au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous.login

import au.gov.welsarix.elvinor.expressplus.libs.events.EntryPageTransition
import au.gov.welsarix.centrelinkexpressplus.R
import base.BaseEntryFragment

class TermsAndConditionsFragment : BaseEntryFragment() {

    /**
     * Sticky posting keeps the transition available to a receiver that subscribes after this call.
     */
    override fun navigateNext() {
        EntryPageTransition(
            "TermsAndConditionsFragment",
            R.id.action_termsAndConditionsFragment_to_loginWebViewFragment
        ).postSticky()
    }

}
