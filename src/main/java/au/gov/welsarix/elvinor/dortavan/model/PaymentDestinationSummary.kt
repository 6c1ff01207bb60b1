/*
 * Serializable list of payment destinations with one editable flag for the whole group.
 */
package au.gov.welsarix.elvinor.dortavan.model

import java.io.Serializable

class PaymentDestinationSummary : Serializable {

  var paymentDestinations: List<PaymentDestination> = ArrayList()

  var isEditable: Boolean = false
}
