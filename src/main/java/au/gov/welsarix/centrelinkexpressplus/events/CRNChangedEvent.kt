/*
 * An Event subclass with no fields, so subscribers react to its type alone.
 */
package au.gov.welsarix.centrelinkexpressplus.events

import au.gov.welsarix.elvinor.common.events.Event

class CRNChangedEvent : Event()
