/*
 * Carries a list of payment choices plus an eligibility flag, built either from a JSON object or
 * by reading back a Parcel. fromJson reads the PAYMENT_DTLS array and the IS_ELIGIBLE flag.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, with each
 * PaymentChoice writing and reading its own parcel format in between.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.finances

import android.os.Parcel
import android.os.Parcelable
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.PaymentChoice

import json.JsonArrayWrapper
import json.JsonObjectWrapper

data class PaymentChoices(val paymentChoicesList: List<PaymentChoice>, val isEligible: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many PaymentChoice records to read
        // before the flag. For example, two choices and an eligible flag are written as 2, choice,
        // choice, 1.
        dest.writeInt(paymentChoicesList.size)
        for (paymentChoice in paymentChoicesList) {
            paymentChoice.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isEligible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentChoices> = object : Parcelable.Creator<PaymentChoices> {
            override fun createFromParcel(source: Parcel): PaymentChoices {
                val paymentChoicesSize = source.readInt()
                val paymentChoicesList = ArrayList<PaymentChoice>(paymentChoicesSize)
                for (i in 0 until paymentChoicesSize) {
                    val paymentChoice = PaymentChoice.CREATOR.createFromParcel(source)
                    paymentChoicesList.add(paymentChoice)
                }

                // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel
                // writes for the flag.
                val isEligible = source.readInt() != 0

                return PaymentChoices(paymentChoicesList, isEligible)
            }

            override fun newArray(size: Int): Array<PaymentChoices?> {
                return arrayOfNulls(size)
            }
        }

        private fun getPaymentChoicesFromJson(jsonArray: JsonArrayWrapper?): List<PaymentChoice> {
            if (jsonArray == null) {
                return emptyList()
            }

            val paymentChoices = ArrayList<PaymentChoice>()
            // Entries for which PaymentChoice.fromJson returns null are dropped, so the resulting
            // list can be shorter than the JSON array.
            for (jsonObj in jsonArray) {
                val paymentChoice = PaymentChoice.fromJson(jsonObj)
                if (paymentChoice != null) {
                    paymentChoices.add(paymentChoice)
                }
            }

            return paymentChoices
        }

        fun fromJson(jsonObj: JsonObjectWrapper?): PaymentChoices {

            // A null object gives an empty, ineligible result instead of null, so callers always
            // get a usable instance.
            if (jsonObj == null) {
                return PaymentChoices(emptyList(), false)
            }

            val paymentChoices = PaymentChoices(
                    getPaymentChoicesFromJson(jsonObj.getJsonArray("PAYMENT_DTLS")),
                    jsonObj.getBoolean("IS_ELIGIBLE")
            )

            return paymentChoices

        }
    }
}
