/*
 * Event carrying the list of Option values that are offered for an advance.
 */
package au.gov.welsarix.elvinor.advances.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.common.model.Option

class AdvanceOptionsEvent(val options: List<Option>) : Event()
