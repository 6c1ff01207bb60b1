/*
 * Extends the circumstance change monitor view observable for a ClaimViewModel and reports no
 * observed properties, since its list is empty.
 */
package au.gov.welsarix.elvinor.ccm.initial

import au.gov.welsarix.elvinor.ccm.CircumstanceChangeMonitorAbstractViewObservable
import shared.common.base.ui.main.ClaimViewModel

class InitialViewObservable(viewModel: ClaimViewModel) : CircumstanceChangeMonitorAbstractViewObservable(viewModel) {

    override fun getObservedProperties(): List<String> {
        return emptyList()
    }
}
