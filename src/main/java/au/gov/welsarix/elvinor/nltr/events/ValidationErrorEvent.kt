/*
 * Event reporting a validation error by domain, integer field and optional message.
 */
package au.gov.welsarix.elvinor.nltr.events

import au.gov.welsarix.elvinor.common.events.Event

class ValidationErrorEvent(val domain: String, val errorField: Int, val message: String?) : Event()
