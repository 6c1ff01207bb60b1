/*
 * Finishes the payment-destination flow through the activity's menu handler, using the event's
 * payment types; when those are null, handle does nothing.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import au.gov.welsarix.elvinor.expressplus.services.dortavan.events.UpdatePaymentDestinationEvent

internal class UpdatePaymentDestinationHandler(
    private val event: UpdatePaymentDestinationEvent,
    private val activity: LandingPageActivity
) {
    fun handle() {
        event.paymentTypes?.let {
            activity.menuHandler.finishPaymentDestinationFlow(it)
        }
    }
}
