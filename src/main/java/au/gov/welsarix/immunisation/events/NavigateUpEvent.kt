/*
 * Event subclass with no payload; its type alone is the whole message.
 */
package au.gov.welsarix.immunisation.events

import au.gov.welsarix.elvinor.common.events.Event

class NavigateUpEvent : Event()
