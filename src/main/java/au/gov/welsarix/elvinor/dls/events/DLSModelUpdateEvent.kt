/*
 * Event carrying the crn, gsk and baseUrl strings for a DLS model update.
 */
package au.gov.welsarix.elvinor.dls.events

import au.gov.welsarix.elvinor.common.events.Event

class DLSModelUpdateEvent(val crn: String, val gsk: String, val baseUrl: String) : Event()
