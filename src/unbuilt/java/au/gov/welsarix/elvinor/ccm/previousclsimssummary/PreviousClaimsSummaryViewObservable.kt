/*
 * Configures the shared summary observable for previous claims. A change at the .previousClaims
 * path is routed to the onClaimsChanged handler.
 */
package au.gov.welsarix.elvinor.ccm.previousclsimssummary

import android.content.Context
import app.shared.lib.feature.ccm.ClaimViewModel
import au.gov.welsarix.elvinor.ccm.common.AbstractSummaryViewObservable

/**
 * ViewObservable tied to the PreviousClaimsSummaryFragment providing information about the previous claims.
 */
class PreviousClaimsSummaryViewObservable(
	context: Context,
	viewModel: ClaimViewModel
) : AbstractSummaryViewObservable(context, viewModel) {

	companion object {

		private const val LOG_TAG = "PreviousClaimsSummaryVO"
	}

	override fun getObservedProperties() = listOf(
		observeProperty(
			"onClaimsChanged",
			".previousClaims"
		)
	)

	/**
	 * Supplies the fixed tag declared in the companion object for this observable's log output.
	 */
	override fun getLogTag() = LOG_TAG
}
