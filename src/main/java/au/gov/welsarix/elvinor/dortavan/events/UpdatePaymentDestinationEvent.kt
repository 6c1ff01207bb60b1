package au.gov.welsarix.elvinor.dortavan.events

import au.gov.welsarix.elvinor.common.events.Event

import java.util.ArrayList

/**
 * Updates the payment destination with the given payment types.
 */
class UpdatePaymentDestinationEvent(val paymentTypes: ArrayList<String>?) : Event()
