/*
 * Subscribes the details screen to claim changes. getObservedProperties returns a single
 * registration that names onClaimDetailsChanged as the handler for a set of paths under
 * activeClaim.
 */
package au.gov.welsarix.elvinor.ccm.currentclaimsdetails

import android.content.Context
import au.gov.welsarix.elvinor.ccm.common.AbstractClaimDetailsViewObservable
import app.core.shared.feature.ccm.ClaimViewModel

class CurrentClaimsDetailsViewObservable(
    context: Context,
    viewModel: ClaimViewModel
) : AbstractClaimDetailsViewObservable(context, viewModel) {

    override fun getObservedProperties(): List<String> {
        // The observed names form one string separated by "|". Each path is rooted at activeClaim,
        // including nested ones such as appointment.appointmentType, so a new field the screen
        // depends on must be added here.
        return listOf(
            this.observeProperty(
                onPropertyName = "onClaimDetailsChanged",
                observedPropertyName = ".activeClaim | .activeClaim.tasks | .activeClaim.loading | .activeClaim.canSubmit | .activeClaim.showExtremeCircumstancesMessage | .activeClaim.showAppointmentModal | .activeClaim.showJsciModal | .activeClaim.appointment.appointmentType",
            )
        )
    }
}
