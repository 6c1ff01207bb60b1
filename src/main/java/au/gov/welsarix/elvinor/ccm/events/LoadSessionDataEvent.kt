/*
 * Event whose only payload is a boolean flag, set once when constructed.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.common.events.Event

class LoadSessionDataEvent(val isLoad: Boolean) : Event()
