/*
 * Event with no data, identified by its class alone, that requests remote configuration data.
 */
package au.gov.welsarix.elvinor.advances.events

import au.gov.welsarix.elvinor.common.events.Event

class GetRemoteConfigDataEvent : Event()
