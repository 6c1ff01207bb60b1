/*
 * Models family income estimate eligibility and completion for a financial year, built from the
 * finances profile JSON and passed between components as a Parcelable. fromJson reads five fields
 * and reformats the combined income into a grouped dollar string, keeping the raw text when it
 * does not parse as an integer. The helper methods turn the stored previous year and the
 * completion flag into display text. The parcel order is eligibility, previous year, completion,
 * year and income, with booleans stored as 0 or 1 ints.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import json.JsonObjectWrapper
import app.common.base.domain.library.NotificationStrings
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import org.json.JSONException
import java.text.NumberFormat
import java.util.Locale

/**
 * A class representing the FamilyIncomeEstimate data of the finances profile JSON.
 */
data class FamilyIncomeEstimate(
    val isEligible: Boolean,
    val previousFinancialYear: Int,
    val isComplete: Boolean,
    val financialYear: Int,
    val combinedIncome: String
) : Parcelable {

    /**
     * Treats the stored value as the year the period ends, so 2024 gives "2023/2024". The
     * null-JSON default of 0 gives "-1/0".
     */
    fun getPreviousFinancialYearLongVersion(): String {
        val previousYear = previousFinancialYear - 1
        return "$previousYear/$previousFinancialYear"
    }

    /**
     * Chooses the complete or the in-progress string resource from isComplete alone; isEligible is
     * not checked here.
     */
    fun getPreviousYearStatus(context: Context): String {
        val status: String
        if (isComplete) {
            status = context.getString(NotificationStrings.dhs_complete)
        } else {
            status = context.getString(NotificationStrings.dhs_in_progress)
        }
        return status
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEligible) 1 else 0)
        dest.writeInt(previousFinancialYear)
        dest.writeInt(if (isComplete) 1 else 0)
        dest.writeInt(financialYear)
        dest.writeString(combinedIncome)
    }

    companion object {

        private const val TAG = "FamilyIncomeEstimate"

        @JvmField
        val CREATOR = object : Parcelable.Creator<FamilyIncomeEstimate> {

            override fun createFromParcel(parcel: Parcel) = parcel.run {
                FamilyIncomeEstimate(
                    readInt() != 0,
                    readInt(),
                    readInt() != 0,
                    readInt(),
                    readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<FamilyIncomeEstimate?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * "85000" becomes "$85,000". Locale.ENGLISH keeps comma grouping whatever the device
         * locale is. A decimal like "85000.50" or a value beyond the Int range makes parseInt
         * throw. The error is logged and the raw value comes back without the dollar sign. A blank
         * value gives "".
         */
        private fun formatCombinedIncome(value: String): String =
            if (value.isBlank())
                ""
            else
                try {
                    "$%s".format(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(Integer.parseInt(value)))
                } catch (e: Exception) {
                    Logger.tag(TAG).error(e)
                    value
                }

        @Throws(JSONException::class)
        fun fromJson(jsonObject: JsonObjectWrapper?): FamilyIncomeEstimate {
            return when (jsonObject) {
                // A missing object gives ineligible, incomplete defaults with both years set to 0.
                null -> FamilyIncomeEstimate(false, 0, false, 0, "")
                else -> FamilyIncomeEstimate(
                    jsonObject.getBoolean("IS_ELIGIBLE"),
                    jsonObject.getInt("PRVS_FINANCIAL_YEAR"),
                    jsonObject.getBoolean("IS_COMPLETE"),
                    jsonObject.getInt("FINANCIAL_YEAR"),
                    formatCombinedIncome(jsonObject.getString("COMBINED_INCOME"))
                )
            }
        }
    }
}
