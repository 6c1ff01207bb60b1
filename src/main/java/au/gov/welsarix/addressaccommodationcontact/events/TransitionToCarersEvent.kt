/*
 * An event with no fields, so its type alone tells handlers apart.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.elvinor.common.events.Event

class TransitionToCarersEvent : Event()
