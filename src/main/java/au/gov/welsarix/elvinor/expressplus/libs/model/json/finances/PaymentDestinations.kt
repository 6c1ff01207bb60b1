/*
 * Wraps a list of PaymentDestination entries, filled from a JSON array or a Parcel. The parcel
 * layout is the element count followed by each destination in PaymentDestination's own format.
 * createFromParcel must read it back in that same order.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.finances

import android.os.Parcel
import android.os.Parcelable

import json.JsonArrayWrapper

data class PaymentDestinations(val paymentDestinationList: List<PaymentDestination>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel can size its list and knows how many
        // destinations to read. For example, three destinations are written as 3 followed by three
        // records.
        dest.writeInt(paymentDestinationList.size)
        for (paymentDestination in paymentDestinationList) {
            paymentDestination.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDestinations> = object : Parcelable.Creator<PaymentDestinations> {
            override fun createFromParcel(source: Parcel): PaymentDestinations {
                val paymentDestinationsSize = source.readInt()
                val paymentDestinationList = ArrayList<PaymentDestination>(paymentDestinationsSize)
                for (i in 0 until paymentDestinationsSize) {
                    val paymentDestination = PaymentDestination.CREATOR.createFromParcel(source)
                    paymentDestinationList.add(paymentDestination)
                }

                return PaymentDestinations(paymentDestinationList)
            }

            override fun newArray(size: Int): Array<PaymentDestinations?> {
                return arrayOfNulls(size)
            }
        }

        private fun convertJsonArrayToPaymentDestinationList(jsonArray: JsonArrayWrapper) : ArrayList<PaymentDestination> {
            val payments = arrayListOf<PaymentDestination>()
            // Every index produces one entry, because PaymentDestination.fromJson never returns
            // null and falls back to its placeholder when given null. The list length therefore
            // equals the array length.
            for (i in 0 until jsonArray.length()) {
                val jsonObj = jsonArray.getObject(i)
                val payment = PaymentDestination.fromJson(jsonObj)
                payments.add(payment)
            }
            return payments
        }

        fun fromJson(jsonArray: JsonArrayWrapper?) : PaymentDestinations {
            // A null array gives an empty list instead of null.
            if (jsonArray == null) {
                return PaymentDestinations(emptyList())
            }
            return PaymentDestinations(convertJsonArrayToPaymentDestinationList(jsonArray))
        }

    }
}
