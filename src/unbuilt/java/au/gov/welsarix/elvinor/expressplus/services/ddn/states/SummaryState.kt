/*
 * Summary screen state that builds its fragment through DeductionsSummaryFragment.newRentInstance.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.states

import androidx.fragment.app.Fragment
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.DeductionsSummaryFragment

class SummaryState : DdnUiState() {
    override fun getFragmentName() = "summaryFragment"

    /**
     * Order 30, lower than SelectPaymentState's 40 and ReviewAndSubmitState's 200.
     */
    override fun getOrder() = 30

    override fun createFragment(): Fragment? = DeductionsSummaryFragment.newRentInstance()
}
