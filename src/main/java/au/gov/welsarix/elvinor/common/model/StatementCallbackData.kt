/*
 * Parcelable callback data that is either single, keyed by letterId with yearIndex -1, or per
 * year, with an empty letterId.
 */
package au.gov.welsarix.elvinor.common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StatementCallbackData(val isSingle: Boolean, val letterId: String, val yearIndex: Int) : Parcelable {
    companion object {
        fun createForYear(yearIndex: Int) = StatementCallbackData(false, "", yearIndex)

        fun createSingle(letterId: String) = StatementCallbackData(true, letterId, -1)
    }
}
