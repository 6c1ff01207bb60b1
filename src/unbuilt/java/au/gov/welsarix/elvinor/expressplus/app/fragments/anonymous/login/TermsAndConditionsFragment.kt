package au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous.login

import au.gov.welsarix.centrelinkexpressplus.events.EntryPageTransition
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous.AbstractTermsAndConditionsFragment as BaseEntryFragment

class TermsAndConditionsFragment : BaseEntryFragment() {

    /**
     * Sticky posting keeps the transition available to a receiver that subscribes after this call.
     */
    override fun onTermsAccepted() {
        EntryPageTransition(
            "TermsAndConditionsFragment",
            R.id.action_termsAndConditionsFragment_to_loginWebViewFragment
        ).postSticky()
    }

}
