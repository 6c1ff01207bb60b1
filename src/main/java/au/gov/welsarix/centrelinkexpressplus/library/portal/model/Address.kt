/*
 * Holds one card address as seven nullable strings and can be passed between Android components as
 * a Parcelable. Type and country can only be set through the constructor. The other five parts
 * have setters and non-null getters.
 */
package au.gov.welsarix.centrelinkexpressplus.library.portal.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class Address(
    private var type: String? = null,
    private var firstLineValue: String? = null,
    private var secondLineValue: String? = null,
    private var suburbValue: String? = null,
    private var postcodeValue: String? = null,
    private var stateValue: String? = null,
    private var country: String? = null
) : Parcelable {

    /**
     * Each getter maps a null backing field to an empty string, so callers never see null even
     * though the setters store null as given.
     */
    val firstLine: String
        get() = firstLineValue.orEmpty()

    val secondLine: String
        get() = secondLineValue.orEmpty()

    val suburb: String
        get() = suburbValue.orEmpty()

    val postcode: String
        get() = postcodeValue.orEmpty()

    val state: String
        get() = stateValue.orEmpty()

    fun setFirstLine(firstLine: String?) {
        firstLineValue = firstLine
    }

    fun setSecondLine(secondLine: String?) {
        secondLineValue = secondLine
    }

    fun setSuburb(suburb: String?) {
        suburbValue = suburb
    }

    fun setPostcode(postcode: String?) {
        postcodeValue = postcode
    }

    fun setState(state: String?) {
        stateValue = state
    }

    /**
     * Uses the raw backing fields joined by ";-;", so missing parts print as the text null, unlike
     * the getters.
     */
    override fun toString(): String {
        return "$type;-;$firstLineValue;-;$secondLineValue;-;$suburbValue;-;$postcodeValue;-;$stateValue;-;$country"
    }
}
