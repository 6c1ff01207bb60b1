/*
 * Event carrying the new integer index after the selected advance changes.
 */
package au.gov.welsarix.elvinor.advances.events

import au.gov.welsarix.elvinor.common.events.Event

class AdvanceIndexChangedEvent(val index: Int) : Event()
