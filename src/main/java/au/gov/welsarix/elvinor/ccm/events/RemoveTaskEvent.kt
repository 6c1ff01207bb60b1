/*
 * Event with no fields at all, so its type alone is the signal.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.common.events.Event

class RemoveTaskEvent : Event()
