/*
 * Turns either a list of offices or a list of merchants into map marker items, built once in the
 * constructor and exposed through markers. Each item gets a position, marker options with a title
 * and a multi-line snippet, its source record, the caller's location and its index in the list.
 * Offices win when both lists are given, and isClearMap is only carried along for the receiver.
 */
package au.gov.welsarix.elvinor.locator.events

import android.text.TextUtils

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.locator.model.Merchant
import au.gov.welsarix.elvinor.locator.views.MarkerItem
import au.gov.welsarix.database.entities.Office

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class MarkerEvent(offices: List<Office>? = null,
                  merchants: List<Merchant>? = null,
                  val isClearMap: Boolean,
                  private val myLocation: LatLng
) : Event() {

    /**
     * Filled only during init, and stays empty when neither list has entries.
     */
    val markers: ArrayList<MarkerItem> = ArrayList()

    init {
        // Merchants are used only when offices are null or empty, so a non-empty office list hides
        // any merchants passed alongside it.
        if (offices != null && offices.isNotEmpty()) {
            convertOfficesToMarkers(offices)
        } else if (merchants != null && merchants.isNotEmpty()) {
            convertMerchantsToMarkers(merchants)
        }
    }

    private fun convertMerchantsToMarkers(merchants: List<Merchant>) {
        markers.clear()
        for (merchant in merchants) {
            val latLng = LatLng(merchant.latitude, merchant.longitude)
            val options = MarkerOptions()
            options.title(merchant.getDisplayName())
            options.snippet(getMerchantSnippet(merchant))
            // listIndex is the list size before adding, giving 0, 1, 2 in order.
            markers.add(MarkerItem(latLng, options, null, merchant, myLocation, markers.size))
        }
    }

    private fun convertOfficesToMarkers(offices: List<Office>) {
        markers.clear()
        for (office in offices) {
            // Office coordinates are nullable, and an office missing either one is skipped.
            val latitude = office.latitude ?: continue
            val longitude = office.longitude ?: continue
            val latLng = LatLng(latitude, longitude)
            val options = MarkerOptions()
            options.title(office.name)
            options.snippet(getOfficeSnippet(office))
            // Skipped offices add nothing, so indices stay contiguous: with three offices where
            // the second lacks a longitude, the markers get indices 0 and 1.
            markers.add(MarkerItem(latLng, options, office, null, myLocation, markers.size))
        }
    }

    private fun getMerchantSnippet(merchant: Merchant): String {
        // The snippet starts with a line break so it sits below the title, and empty or null parts
        // are left out with no blank line.
        val sb = StringBuilder("\n")
        if (!TextUtils.isEmpty(merchant.addressLine)) {
            sb.append(merchant.addressLine).append("\n")
        }
        if (!TextUtils.isEmpty(merchant.address)) {
            sb.append(merchant.address).append("\n")
        }
        if (!TextUtils.isEmpty(merchant.serviceReason)) {
            // The category follows an extra blank line and ends without a trailing newline.
            sb.append("\n").append("Service Category: ").append(merchant.serviceReason)
        }
        return sb.toString()
    }

    private fun getOfficeSnippet(office: Office): String {
        val sb = StringBuilder("\n")
        if (!TextUtils.isEmpty(office.addressLine1)) {
            sb.append(office.addressLine1).append("\n")
        }
        if (!TextUtils.isEmpty(office.suburb)) {
            sb.append(office.suburb).append(", ")
        }
        if (!TextUtils.isEmpty(office.postCode)) {
            sb.append(office.postCode).append(", ")
        }
        // state is appended whatever its value, closing the line after suburb and postcode.
        sb.append(office.state)
        sb.append("\n")
        if (!TextUtils.isEmpty(office.openHours)) {
            sb.append("\n").append("Opening hours: ").append("\n")
            // Each "; " becomes a line break and any remaining ";" is dropped, so "Mon 9-5; Tue
            // 9-5;" becomes the two lines "Mon 9-5" and "Tue 9-5". The !! relies on the isEmpty
            // check just above.
            sb.append(office.openHours!!.replace("; ".toRegex(), "\n").replace(";".toRegex(), ""))
        }
        return sb.toString()
    }
}
