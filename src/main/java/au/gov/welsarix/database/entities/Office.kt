package au.gov.welsarix.database.entities

import org.json.JSONObject

/**
 * A service office as the locator shows it. Coordinates are nullable: an office without them
 * can't be placed on the map.
 */
class Office(
    var name: String? = null,
    var addressLine1: String? = null,
    var suburb: String? = null,
    var postCode: String? = null,
    var state: String? = null,
    var openHours: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null
) {
    companion object {
        /** Reads one office of the backend's OfficeSet (upper-case keys; missing keys give null). */
        fun fromJson(json: JSONObject): Office = Office(
            name = json.optString("NAME").ifEmpty { null },
            addressLine1 = json.optString("ADDRESS_LINE1").ifEmpty { null },
            suburb = json.optString("SUBURB").ifEmpty { null },
            postCode = json.optString("POSTCODE").ifEmpty { null },
            state = json.optString("STATE").ifEmpty { null },
            openHours = json.optString("OPEN_HOURS").ifEmpty { null },
            latitude = json.optDouble("LATITUDE").takeUnless { it.isNaN() },
            longitude = json.optDouble("LONGITUDE").takeUnless { it.isNaN() }
        )
    }
}
