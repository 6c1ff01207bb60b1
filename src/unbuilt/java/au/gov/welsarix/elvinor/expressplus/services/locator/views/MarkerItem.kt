/*
 * Serves as a clustering map marker built from an office, a merchant or both. It also carries the
 * user's position, when known, and a list index. MarkerViewModel reads its text methods to fill a
 * row. Each method takes its text from whichever record is present and appends office text before
 * merchant text.
 */
package au.gov.welsarix.elvinor.expressplus.services.locator.views

import android.location.Location
import android.text.TextUtils
import au.gov.welsarix.elvinor.expressplus.libs.database.entities.Office
import au.gov.welsarix.elvinor.expressplus.services.locator.model.Merchant
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import clustering.ClusterItem
import java.util.Locale

class MarkerItem(
    override val position: LatLng,
    private val options: MarkerOptions,
    private val office: Office?,
    private val merchant: Merchant?,
    private val myLocation: LatLng?,
    val listIndex: Int
) : ClusterItem {
    override fun getTitle(): String? {
        // The office title wins. The merchant title is used only when there is no office or its
        // title is null.
        return office?.f() ?: merchant?.e()
    }

    override fun getSnippet(): String? {
        return options.y0()
    }

    fun hasOffice(): Boolean {
        return office != null
    }

    fun hasMerchant(): Boolean {
        return merchant != null
    }

    fun getAddress(): String {
        val sb = StringBuilder()
        office?.let {
            if (!TextUtils.isEmpty(it.a())) {
                sb.append(it.a()).append("\n")
            }
            if (!TextUtils.isEmpty(it.j())) {
                sb.append(it.j()).append(", ")
            }
            if (!TextUtils.isEmpty(it.i())) {
                sb.append(it.i()).append(", ")
            }
            // The office part ends with h() and no trailing separator. For example, a()="A", an
            // empty j(), i()="B" and h()="C" give "A\nB, C".
            sb.append(it.h())
        }

        // When both records exist, the merchant text follows the office text directly, with
        // nothing in between.
        merchant?.let {
            if (!TextUtils.isEmpty(it.b())) {
                sb.append(it.b()).append("\n")
            }
            if (!TextUtils.isEmpty(it.a())) {
                sb.append(it.a())
            }
        }
        return sb.toString()
    }

    fun getDistanceText(): String {
        if (myLocation != null) {
            val result = FloatArray(2)
            Location.distanceBetween(position.latitude, position.longitude, myLocation.latitude, myLocation.longitude, result)
            // distanceBetween reports metres
            return String.format(Locale.ENGLISH, "%.1fkm from me", result[0]/1000)
        }
        return "Current location unknown"
    }

    // Hours come ';'-separated; put each entry on its own line
    fun getOfficeHours(): String? {
        // The "; " breaks become newlines first, then any remaining ';' is dropped. So "Mon 9-5;
        // Tue 9-5;" becomes "Mon 9-5\nTue 9-5".
        return office?.takeIf { it.g() != null && !it.g().isNullOrEmpty() }?.let {
            it.g()!!.replace("; ".toRegex(), "\n").replace(";".toRegex(), "")
        }
    }

    fun getMerchantDetail(): String? {
        return merchant?.f()
    }
}
