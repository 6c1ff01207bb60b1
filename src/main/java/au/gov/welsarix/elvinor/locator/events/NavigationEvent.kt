package au.gov.welsarix.elvinor.locator.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Asks for directions to the given position.
 */
class NavigationEvent(val latitude: Double, val longitude: Double) : Event()
