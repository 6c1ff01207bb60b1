/*
 * An Event subclass with an empty body, so only its type carries meaning.
 */
package au.gov.welsarix.centrelinkexpressplus.events

import au.gov.welsarix.elvinor.common.events.Event

class OnMenuLoadedEvent : Event() {
}
