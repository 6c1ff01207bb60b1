/*
 * Wraps the PaymentDestination records parsed from a JSON array, with Parcelable code generated by
 * @Parcelize.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.os.Parcelable

import json.JsonArrayWrapper

import kotlinx.android.parcel.Parcelize

import org.json.JSONException

@Parcelize
data class PaymentDestinations(val paymentDestinationList: List<PaymentDestination>) : Parcelable {
    companion object {
        @Throws(JSONException::class)
        private fun convertJsonArrayToPaymentDestinationList(json: JsonArrayWrapper): List<PaymentDestination> {
            val result = mutableListOf<PaymentDestination>()
            // Walks indices 0 until length(); unlike the choices list, no entry is skipped, so one
            // failing element aborts the whole list with JSONException.
            for (item: Int in 0 until json.length()) {
                result.add(PaymentDestination.fromJson(json.getObject(item)))
            }
            return result
        }

        @Throws(JSONException::class)
        fun fromJson(json: JsonArrayWrapper?): PaymentDestinations {
            // A null array gives an empty list rather than an error.
            return if (json == null){
                PaymentDestinations(emptyList())
            } else {
                PaymentDestinations(convertJsonArrayToPaymentDestinationList(json))
            }
        }
    }
}
