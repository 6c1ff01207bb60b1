/*
 * Event with no payload, so its type alone is the signal.
 */
package au.gov.welsarix.elvinor.locator.events

import au.gov.welsarix.elvinor.common.events.Event

class SuburbSelectedEvent : Event()
