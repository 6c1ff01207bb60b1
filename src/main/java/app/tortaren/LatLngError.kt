/*
 * Pairs an error kind with a string resource id, and equality and hash use both values. The
 * factory builds latitude, longitude and general errors, each with a default message resource.
 */
package app.tortaren

import au.gov.welsarix.centrelinkexpressplus.R

class LatLngError(val type: String, val errorString: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatLngError) return false

        if (type != other.type) return false
        if (errorString != other.errorString) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + errorString
        return result
    }

    override fun toString(): String {
        return "LatLngError(type=$type, errorString=$errorString)"
    }

    companion object Factory {
        fun latError(
            errorString: Int = R.string.sd_lat_long_invalid
        ): LatLngError {
            return LatLngError("lat", errorString)
        }

        fun lngError(
            errorString: Int = R.string.sd_lat_long_invalid
        ): LatLngError {
            return LatLngError("lng", errorString)
        }

        fun generalError(
            errorString: Int = R.string.sd_missing_coordinates
        ): LatLngError {
            // The kind is the current time in milliseconds, so two general errors made in
            // different milliseconds are unequal even with the same message. Lat or lng errors
            // with equal messages do compare equal.
            return LatLngError(System.currentTimeMillis().toString(), errorString)
        }
    }
}
