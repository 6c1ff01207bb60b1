/*
 * Collects five finance sections into one Parcelable value, built either from a JSON object or
 * from a Parcel. fromJson passes each keyed child object or array to that section's own fromJson.
 * When no JSON is given, it passes null to every section instead, so a Finances always holds all
 * five. Parceling depends on position: writeToParcel writes the sections one after another and
 * CREATOR reads them back in the same order, so both lists must change together.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import json.JsonObjectWrapper

import org.json.JSONException

data class Finances(val paymentDestinations: PaymentDestinations,
					val familyIncomeEstimate: FamilyIncomeEstimate,
					val incomeManagement: IncomeManagement,
					val credits: Credits,
					var paymentChoices: PaymentChoices) : Parcelable {
	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<Finances> = object : Parcelable.Creator<Finances> {
			// Reads the sections in the order writeToParcel writes them; swapping two lines on
			// either side misaligns every read after the swap.
			override fun createFromParcel(source: Parcel): Finances = Finances(
					paymentDestinations = parcelableCreator<PaymentDestinations>().createFromParcel(source),
					familyIncomeEstimate = FamilyIncomeEstimate.CREATOR.createFromParcel(source),
					incomeManagement = IncomeManagement.CREATOR.createFromParcel(source),
					credits = Credits.CREATOR.createFromParcel(source),
					paymentChoices = PaymentChoices.CREATOR.createFromParcel(source))
			override fun newArray(size: Int): Array<Finances?> = arrayOfNulls(size)
		}

		@Throws(JSONException::class)
		fun fromJson(json: JsonObjectWrapper?): Finances {

			return if (json == null)
				Finances(PaymentDestinations.fromJson(null),
						FamilyIncomeEstimate.fromJson(null),
						IncomeManagement.fromJson(null),
						Credits.fromJson(null),
						PaymentChoices.fromJson(null))
			else
				Finances(PaymentDestinations.fromJson(json.optJsonArray("PAYMENT_DESTINATION")),
						FamilyIncomeEstimate.fromJson(json.optJsonObject("FAMILY_INCOME")),
						IncomeManagement.fromJson(json.optJsonObject("INCOME_MANAGEMENT")),
						Credits.fromJson(json.optJsonObject("CREDITS")),
						PaymentChoices.fromJson(json.optJsonObject("PAYMENT_CHOICE")))
		}
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each section is written with flags 0, whatever flags this method receives.
		paymentDestinations.writeToParcel(parcel, 0)
		familyIncomeEstimate.writeToParcel(parcel, 0)
		incomeManagement.writeToParcel(parcel, 0)
		credits.writeToParcel(parcel, 0)
		paymentChoices.writeToParcel(parcel, 0)
	}
}
