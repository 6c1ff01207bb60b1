package app.core.common.features.locator.models

import app.session.Suburb

/**
 * A suburb as a row shows it: "Name STATE postcode", with its coordinates.
 */
class SuburbMarker(val suburb: Suburb) {
    val label: String
        get() = "${suburb.suburb} ${suburb.state} ${suburb.postcode}"
}
