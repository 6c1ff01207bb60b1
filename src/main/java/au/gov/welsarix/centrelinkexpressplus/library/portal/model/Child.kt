/*
 * Holds one child's crn and name as mutable nullable strings; toString joins them with ";-;".
 */
package au.gov.welsarix.centrelinkexpressplus.library.portal.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class Child(
    var crn: String? = null,
    var name: String? = null
): Parcelable {

    override fun toString(): String {
        return "$crn;-;$name"
    }

    companion object
}
