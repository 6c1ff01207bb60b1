/*
 * Event holding one integer index, set once at construction.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.common.events.Event

class ClaimIndexChangedEvent(val index: Int) : Event()
