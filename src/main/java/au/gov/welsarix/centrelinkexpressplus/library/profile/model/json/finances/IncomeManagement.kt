/*
 * Holds income-management balances and basics card state, parsed from a JSON object or restored
 * from a Parcel. Balances and status stay as the strings the JSON gives and are never converted to
 * numbers. fromJson maps each field from a fixed key and returns an empty placeholder when there
 * is no JSON. writeToParcel and CREATOR must keep the same seven-field order, with both flags
 * stored as ints.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.os.Parcel
import android.os.Parcelable

import json.JsonObjectWrapper

data class IncomeManagement(val currentBalance: String,
							val availableBalance: String,
							val isIncomeManaged: Boolean,
							val basicsCardCurrentBalance: String,
							val basicsCardRemainingBalance: String,
							val basicsCardStatus: String,
							val basicsCardHasPendingTransactions: Boolean) : Parcelable {

	/**
	 * Only the exact status "ACT" counts as active; the empty status from a null JSON, or any
	 * other code, gives false.
	 */
	fun isBasicsCardActive(): Boolean {
		return basicsCardStatus == "ACT"
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<IncomeManagement> = object : Parcelable.Creator<IncomeManagement> {
			// Each !! assumes a string was written at that slot; writeToParcel writes only
			// non-null fields, so reads succeed while both orders match. Flags come back true for
			// any nonzero int, as the writer stores 1 or 0.
			override fun createFromParcel(source: Parcel): IncomeManagement = IncomeManagement(
					source.readString()!!,
					source.readString()!!,
					source.readInt() != 0,
					source.readString()!!,
					source.readString()!!,
					source.readString()!!,
					source.readInt() != 0
			)
			override fun newArray(size: Int): Array<IncomeManagement?> = arrayOfNulls(size)
		}

		fun fromJson(json: JsonObjectWrapper?): IncomeManagement =
				if (json == null)
					/**
					 * Placeholder for missing JSON: every string is empty and both flags are
					 * false, so isBasicsCardActive returns false.
					 */
					IncomeManagement(currentBalance = "",
							availableBalance = "",
							isIncomeManaged = false,
							basicsCardCurrentBalance = "",
							basicsCardRemainingBalance = "",
							basicsCardStatus = "",
							basicsCardHasPendingTransactions = false)
				else
					IncomeManagement(currentBalance = json.getString("INCOM_CURRENT_BALANCE"),
							availableBalance = json.getString("INCOM_AVAILABLE_BALANCE"),
							isIncomeManaged = json.getBoolean("INCOM_MNG_FLAG"),
							basicsCardCurrentBalance = json.getString("BASIC_CURRENT_BALANCE"),
							basicsCardRemainingBalance = json.getString("BASIC_SPEND_REMAINING"),
							basicsCardStatus = json.getString("BCD_CARD_STATUS"),
							basicsCardHasPendingTransactions = json.getBoolean("BCD_HAS_PENDING_TRAN"))
	}

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(currentBalance)
		parcel.writeString(availableBalance)
		parcel.writeInt((if (isIncomeManaged) 1 else 0))
		parcel.writeString(basicsCardCurrentBalance)
		parcel.writeString(basicsCardRemainingBalance)
		parcel.writeString(basicsCardStatus)
		parcel.writeInt((if (basicsCardHasPendingTransactions) 1 else 0))
	}
}
