/*
 * Event with no payload; its type alone is the signal to subscribers.
 */
package au.gov.welsarix.centrelinkexpressplus.events

import au.gov.welsarix.elvinor.common.events.Event

class UnaReceivedEvent : Event()
