/*
 * Wraps one map point for the clustering library, carrying the marker options and either an office
 * or a merchant record. Title, address, hours, service category and distance are each computed on
 * demand from whichever record is present, and office data takes priority for the title. The
 * distance is measured from the location given at construction.
 */
package au.gov.welsarix.elvinor.locator.views

import android.location.Location
import android.text.TextUtils

import au.gov.welsarix.elvinor.locator.model.Merchant
import au.gov.welsarix.database.entities.Office

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import com.google.maps.android.clustering.ClusterItem

import java.util.Locale

class MarkerItem(
    private val position: LatLng,
    val options: MarkerOptions,
    private val office: Office?,
    private val merchant: Merchant?,
    private val myLocation: LatLng?,
    val listIndex: Int
) : ClusterItem {

    override fun getPosition(): LatLng {
        return position
    }

    /**
     * True for any office item, even one with no hours, in which case getOpenHours returns null.
     */
    fun getShowOpenHours(): Boolean {
        return office != null
    }

    /**
     * Applies the same semicolon-to-line rewrite as the office snippet, so "Mon 9-5; Tue 9-5;"
     * gives "Mon 9-5\nTue 9-5".
     */
    fun getOpenHours(): String? {
        if (office != null && !TextUtils.isEmpty(office.openHours)) {
            return office.openHours!!
                .replace("; ".toRegex(), "\n").replace(";".toRegex(), "")
        }
        return null
    }

    fun getServiceCategory(): String? {
        return if (merchant != null) merchant.serviceReason else null
    }

    /**
     * Prefers a non-null office name, otherwise uses the merchant's fallback name, and returns
     * null when neither applies.
     */
    fun getTitle(): String? {
        var item: String? = null
        if (office != null && office.name != null) {
            item = office.name
        } else if (merchant != null) {
            item = merchant.getDisplayName()
        }
        return item
    }

    /**
     * Office parts end with state and merchant parts end with address, with no trailing newline,
     * so if both records were set the two blocks would run together.
     */
    val address: String
        get() {
            val sb = java.lang.StringBuilder()
            if (office != null) {
                if (!TextUtils.isEmpty(office.addressLine1)) {
                    sb.append(office.addressLine1).append("\n")
                }
                if (!TextUtils.isEmpty(office.suburb)) {
                    sb.append(office.suburb).append(", ")
                }
                if (!TextUtils.isEmpty(office.postCode)) {
                    sb.append(office.postCode).append(", ")
                }
                sb.append(office.state)
            }
            if (merchant != null) {
                if (!TextUtils.isEmpty(merchant.addressLine)) {
                    sb.append(merchant.addressLine).append("\n")
                }
                if (!TextUtils.isEmpty(merchant.address)) {
                    sb.append(merchant.address)
                }
            }
            return sb.toString()
        }

    fun getShowServiceCategory(): Boolean {
        return merchant != null
    }

    /**
     * distanceBetween writes the distance in metres into results[0], and dividing by 1000 and
     * rounding to one decimal turns 2345 metres into "2.3km from me". Locale.ENGLISH keeps the
     * decimal separator a dot whatever the device locale.
     */
    fun getDistance(): String {
        val results = FloatArray(2)
        return if (myLocation != null) {
            Location.distanceBetween(
                position.latitude, position.longitude,
                myLocation.latitude, myLocation.longitude, results
            )
            String.format(Locale.ENGLISH, "%.1fkm from me", results[0] / 1000)
        } else {
            "Current location unknown"
        }
    }
}
