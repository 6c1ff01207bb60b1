/*
 * Wraps a LatLng that may be absent. The private constructor means instances come only from the
 * factory, and toString prints the coordinates or <empty>.
 */
package app.tortaren

import com.google.android.gms.maps.model.LatLng

class OptionalLatLng private constructor(val latLng: LatLng?) {
    companion object Factory {
        fun empty(): OptionalLatLng {
            return OptionalLatLng(null)
        }

        fun fromLatLng(latLng: LatLng): OptionalLatLng {
            return OptionalLatLng(latLng)
        }

    }

    override fun toString(): String {
        return latLng?.toString() ?: "<empty>"
    }
}
