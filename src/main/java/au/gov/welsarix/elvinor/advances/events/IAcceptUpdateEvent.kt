/*
 * Event with no data, identified by its class alone, that marks acceptance of an update.
 */
package au.gov.welsarix.elvinor.advances.events

import au.gov.welsarix.elvinor.common.events.Event

class IAcceptUpdateEvent : Event()
