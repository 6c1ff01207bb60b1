/*
 * Carries a possibly null marker item as an event payload.
 */
package au.gov.welsarix.elvinor.locator.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.locator.views.MarkerItem

class MarkerInfoEvent(val markerItem: MarkerItem?) : Event()
