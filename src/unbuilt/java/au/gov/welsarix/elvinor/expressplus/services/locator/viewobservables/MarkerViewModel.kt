/*
 * Presents one MarkerItem to data binding as display strings and visibility flags. Each getter
 * recomputes its value from the item on every read. Null titles, hours and merchant details become
 * empty strings. The office and merchant sections are shown or collapsed depending on whether the
 * item holds each record.
 */
package au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.services.locator.views.MarkerItem

class MarkerViewModel(val markerItem: MarkerItem, private val index: Int) : BaseObservable() {

    @get:Bindable
    val title: String
        get() = markerItem.getTitle() ?: ""

    @get:Bindable
    val details: String
        get() = markerItem.getAddress()

    @get:Bindable
    val distanceText: String
        get() = markerItem.getDistanceText()

    @get:Bindable
    val officeHours: String
        get() = markerItem.getOfficeHours() ?: ""

    @get:Bindable
    val merchantDetail: String
        get() = markerItem.getMerchantDetail() ?: ""

    @get:Bindable
    val officeVisibility: Int
        get() = if (markerItem.hasOffice()) View.VISIBLE else View.GONE

    @get:Bindable
    val merchantVisibility: Int
        get() = if (markerItem.hasMerchant()) View.VISIBLE else View.GONE

    /**
     * The index comes from whoever creates this view model and is shown as plain text.
     */
    @get:Bindable
    val indexText: String
        get() = index.toString()

    @get:Bindable
    val latitude: String
        get() = markerItem.position.latitude.toString()

    @get:Bindable
    val longitude: String
        get() = markerItem.position.longitude.toString()
}
