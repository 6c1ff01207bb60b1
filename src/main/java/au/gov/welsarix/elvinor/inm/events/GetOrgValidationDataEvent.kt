/*
 * Declares an event type that carries only a URL string.
 */
package au.gov.welsarix.elvinor.inm.events

import au.gov.welsarix.elvinor.common.events.Event

class GetOrgValidationDataEvent(val url: String): Event()
