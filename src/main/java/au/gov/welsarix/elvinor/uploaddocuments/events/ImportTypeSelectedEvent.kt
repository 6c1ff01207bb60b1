/*
 * Event that wraps another Event as eventToFire; the private constructor allows creation only
 * inside this class.
 */
package au.gov.welsarix.elvinor.uploaddocuments.events

import au.gov.welsarix.elvinor.common.events.Event

class ImportTypeSelectedEvent private constructor(val eventToFire: Event) : Event() {
}
