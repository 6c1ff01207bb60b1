/*
 * Event carrying a URL and a JSON string, used to validate a credit card payment option.
 */
package au.gov.welsarix.elvinor.advances.events

import au.gov.welsarix.elvinor.common.events.Event

class ValidateCreditCardPaymentOptionEvent(val url: String, val json: String) : Event()
