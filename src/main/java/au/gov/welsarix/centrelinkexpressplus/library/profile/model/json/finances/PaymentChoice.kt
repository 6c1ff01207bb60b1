/*
 * Holds the chosen payment type and its label, parsed from JSON or restored from a Parcel, where
 * the two strings travel in the order type, then label.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.os.Parcel
import android.os.Parcelable

import json.JsonObjectWrapper

data class PaymentChoice(val paymentType: String,
						 val selectedPaymentChoiceLabel: String
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PaymentChoice> = object : Parcelable.Creator<PaymentChoice> {
			// Reads the type, then the label, matching writeToParcel; each !! relies on a non-null
			// string having been written there.
			override fun createFromParcel(source: Parcel): PaymentChoice {
				return PaymentChoice(
						source.readString()!!,
						source.readString()!!
				)
			}

			override fun newArray(size: Int): Array<PaymentChoice?> {
				return arrayOfNulls(size)
			}
		}

		// Only a choice with both a type and a label counts
		fun fromJson(json: JsonObjectWrapper): PaymentChoice? {

			val paymentType = json.getString("PAYMENT_TYPE")
			val selectedPaymentChoiceLabel = json.getString("CURRENT_PAYMENT_CHOICE")
			// For example, type "X" with an empty label yields null, so callers must handle a
			// missing choice.
			return if (paymentType.isNotEmpty() && selectedPaymentChoiceLabel.isNotEmpty()) PaymentChoice(paymentType, selectedPaymentChoiceLabel) else null
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(paymentType)
		parcel.writeString(selectedPaymentChoiceLabel)
	}
}
