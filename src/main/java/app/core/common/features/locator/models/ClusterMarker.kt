package app.core.common.features.locator.models

import au.gov.welsarix.elvinor.locator.views.MarkerItem

/**
 * A marker as a row shows it, with its index in the list it was given in.
 */
class ClusterMarker(val markerItem: MarkerItem, val index: Int) {
    val title: String
        get() = markerItem.getTitle() ?: ""
}
