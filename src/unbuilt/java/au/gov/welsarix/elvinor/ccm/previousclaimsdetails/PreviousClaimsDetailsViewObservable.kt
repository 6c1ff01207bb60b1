/*
 * Routes changes to the active claim, or to its tasks, loading or canSubmit values, to the single
 * onClaimDetailsChanged handler.
 */
package au.gov.welsarix.elvinor.ccm.previousclaimsdetails

import android.content.Context
import app.shared.lib.feature.ccm.ClaimViewModel
import au.gov.welsarix.elvinor.ccm.common.AbstractClaimDetailsViewObservable

class PreviousClaimsDetailsViewObservable(
	context: Context,
	viewModel: ClaimViewModel
) : AbstractClaimDetailsViewObservable(context, viewModel) {

	override fun getObservedProperties() = listOf(
		observeProperty(
			"onClaimDetailsChanged",
			".activeClaim | .activeClaim.tasks | .activeClaim.loading | .activeClaim.canSubmit"
		)
	)
}
