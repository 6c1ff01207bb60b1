/*
 * Event with no payload that signals the declaration should be shown.
 */
package au.gov.welsarix.elvinor.nltr.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowDeclarationEvent : Event()
