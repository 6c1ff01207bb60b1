package app.core.base.location.coordinates

import com.google.android.gms.maps.model.LatLng

/** The map's pin as the typed or tapped coordinates give it: a position, or none while they are not valid. */
class LatLngResult private constructor(val latLng: LatLng?) {

    override fun toString(): String = "LatLngResult(latLng=$latLng)"

    companion object {
        @JvmStatic
        fun of(latLng: LatLng): LatLngResult = LatLngResult(latLng)

        @JvmStatic
        fun empty(): LatLngResult = LatLngResult(null)
    }
}
