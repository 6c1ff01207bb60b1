package au.gov.welsarix.elvinor.claims.eligibility.citizenshipstatus

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SingleSelectOptionListViewObservable
import generated.resources.claims.binding.ids.StringIds

class EligibilityCitizenshipStatusViewObservable(context: Context, claimsViewModel: ClaimsViewModel) : SingleSelectOptionListViewObservable(context, claimsViewModel) {

    init {
        // Runs after the superclass constructor, so the base observable's state exists before the
        // label is set.
        showMainText(StringIds.claims_aus_citizen_label)
    }

}
