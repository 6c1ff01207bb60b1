/*
 * Holds a list of payment choices and an eligibility flag read from one JSON object's PAYMENT_DTLS
 * array and IS_ELIGIBLE field, and moves them between Android components through hand-written
 * Parcelable code. fromJson passes the array to getPaymentChoicesFromJson, which keeps only the
 * entries for which PaymentChoice.fromJson returns non-null. writeToParcel and CREATOR must stay
 * in step: first the list size, then each choice, then the flag as an int.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.os.Parcel
import android.os.Parcelable

import json.JsonArrayWrapper
import json.JsonObjectWrapper

data class PaymentChoices(val paymentChoicesList: List<PaymentChoice>, val isEligible: Boolean) : Parcelable {
    companion object {

        fun fromJson(json: JsonObjectWrapper?): PaymentChoices {
            val paymentChoicesArray = json?.getArray("PAYMENT_DTLS")
            // When json is null, both lookups short-circuit, giving an empty list and isEligible
            // false.
            return PaymentChoices(getPaymentChoicesFromJson(paymentChoicesArray), json?.getBoolean("IS_ELIGIBLE") ?: false)
        }

        private fun getPaymentChoicesFromJson(array: JsonArrayWrapper?): List<PaymentChoice> {
            // A missing array yields an empty list rather than an error.
            if (array == null) {
                return emptyList()
            }
            val paymentChoices = mutableListOf<PaymentChoice>()
            for (item in array) {
                // Entries that cannot be parsed are skipped
                PaymentChoice.fromJson(item)?.let { paymentChoice ->
                    paymentChoices.add(paymentChoice)
                }
            }
            return paymentChoices
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentChoices> = object : Parcelable.Creator<PaymentChoices> {
            override fun createFromParcel(parcel: Parcel): PaymentChoices {
                // The count comes first because writeToParcel writes the size before the items;
                // two choices are read as 2, choice, choice, then the flag int.
                val count: Int = parcel.readInt()
                val listPaymentChoices = mutableListOf<PaymentChoice>()
                for (i in 0 until count) {
                    // Each call consumes one choice's bytes in place, so the count must match
                    // exactly or the flag read afterwards is misaligned.
                    listPaymentChoices.add(PaymentChoice.CREATOR.createFromParcel(parcel))
                }
                return PaymentChoices(
                    listPaymentChoices,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PaymentChoices?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(paymentChoicesList.size)
        paymentChoicesList.forEach { item ->
            item.writeToParcel(dest, 0)
        }
        // Written as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (isEligible) { 1 } else { 0 })
    }

    override fun describeContents() = 0
}
