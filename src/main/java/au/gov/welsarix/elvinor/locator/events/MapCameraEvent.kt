/*
 * Carries a map camera target position and an integer zoom level as an event.
 */
package au.gov.welsarix.elvinor.locator.events

import au.gov.welsarix.elvinor.common.events.Event

import com.google.android.gms.maps.model.LatLng

class MapCameraEvent(val position: LatLng, val zoomLevel: Int) : Event()
