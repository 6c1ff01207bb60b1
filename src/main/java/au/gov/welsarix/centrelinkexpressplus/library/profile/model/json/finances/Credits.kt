/*
 * Holds the credit balances of the finances profile as display-ready strings. fromJson prefixes
 * the two balances with a dollar sign and leaves blank values as empty strings, so the
 * availability flags can just test for blankness. isToBeDisplayed is true when either balance is
 * present. The parcel holds the three strings in constructor order, and CREATOR reads them back in
 * that same order.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.os.Parcel
import android.os.Parcelable
import json.JsonObjectWrapper

/**
 * A class representing the `credits` object of the finances profile JSON.
 */
data class Credits(
    val incomeBankBalance: String,
    val incomeBankType: String,
    val workBonusBalance: String
) : Parcelable {

    val isBankBalanceAvailable: Boolean
        get() = incomeBankBalance.isNotBlank()

    val isWorkBonusBalanceAvailable: Boolean
        get() = workBonusBalance.isNotBlank()

    /**
     * For example, an empty bank balance and a work bonus of "$50" still give true; only two blank
     * balances hide the credits.
     */
    val isToBeDisplayed: Boolean
        get() = isBankBalanceAvailable || isWorkBonusBalanceAvailable

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(incomeBankBalance)
        parcel.writeString(incomeBankType)
        parcel.writeString(workBonusBalance)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Credits> {

            override fun createFromParcel(parcel: Parcel) = parcel.run {
                Credits(
                    readString(), readString(), readString()
                )
            }

            override fun newArray(size: Int): Array<Credits?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Adds only the prefix with no number formatting, so "120.50" becomes "$120.50". A
         * whitespace-only value becomes "", which keeps the availability checks false.
         */
        private fun toDollarString(value: String): String =
            if (value.isNotBlank())
                "$%s".format(value)
            else
                ""

        fun fromJson(jsonObject: JsonObjectWrapper?): Credits {
            return when (jsonObject) {
                // A missing object gives three empty strings, so isToBeDisplayed is false.
                null -> Credits("", "", "")
                else -> Credits(
                    toDollarString(jsonObject.getString("INCOMEBANKBALANCE")),
                    jsonObject.getString("INCOMEBANKTYPE"),
                    toDollarString(jsonObject.getString("WORKBONUSBALANCE"))
                )
            }
        }

    }
}
