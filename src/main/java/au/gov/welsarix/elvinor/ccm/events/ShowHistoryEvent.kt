/*
 * Event carrying one boolean, show, fixed when the event is constructed.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowHistoryEvent(val show: Boolean) : Event()
