/*
 * Holds one advance record taken from a JSON object and lets it travel between Android components
 * as a Parcelable. fromJson maps fixed upper-case keys onto the six fields. A null object instead
 * gives a placeholder with empty strings, a zero balance and CodeLiterals built from null.
 * writeToParcel and CREATOR must agree on field order, because a Parcel is read back purely by
 * position.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.os.Parcel
import android.os.Parcelable

import au.gov.welsarix.elvinor.core.model.json.CodeLiteral

import json.JsonObjectWrapper

import org.json.JSONException

data class Advance(
        val advanceId: String,
        val advanceType: CodeLiteral,
        val advanceCategory: CodeLiteral,
        val advanceStartDate: String,
        val outstandingBalance: Double,
        val advanceRejectionReason: CodeLiteral
) : Parcelable {

    companion object {

        @Throws(JSONException::class)
        fun fromJson(jsonAdvance: JsonObjectWrapper?): Advance {
            // A null object gives the placeholder rather than failing; problems inside a non-null
            // object are left to the wrapper getters, which this method declares may throw
            // JSONException.
            if (jsonAdvance == null) {
                return emptyAdvance()
            }
            return Advance(
                    jsonAdvance.getString("ADVANCE_ID"),
                    jsonAdvance.getCodeLiteral("ADVANCE_TYPE"),
                    jsonAdvance.getCodeLiteral("ADVANCE_CATEGORY"),
                    jsonAdvance.getDateString("ADVANCE_START_DATE"),
                    jsonAdvance.getDouble("OUTSTANDING_BALANCE"),
                    jsonAdvance.getCodeLiteral("ADVANCE_REJECTION_REASON"))
        }

        private fun emptyAdvance(): Advance {
            return Advance(
                    "",
                    CodeLiteral.fromJson(null),
                    CodeLiteral.fromJson(null),
                    "",
                    0.0,
                    CodeLiteral.fromJson(null))
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Advance> = object : Parcelable.Creator<Advance> {
            // Reads fields in the exact order writeToParcel writes them: id, type, category, start
            // date, balance, rejection reason. Each !! turns a null read into a
            // NullPointerException instead of a null field.
            override fun createFromParcel(source: Parcel): Advance = Advance(
                    source.readString()!!,
                    source.readParcelable<CodeLiteral>(Advance::class.java.classLoader)!!,
                    source.readParcelable<CodeLiteral>(Advance::class.java.classLoader)!!,
                    source.readString()!!,
                    source.readDouble(),
                    source.readParcelable<CodeLiteral>(Advance::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<Advance?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Every write here pairs by position with a read in CREATOR, so adding or reordering a field
     * means changing both together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(advanceId)
        writeParcelable(advanceType, flags)
        writeParcelable(advanceCategory, flags)
        writeString(advanceStartDate)
        writeDouble(outstandingBalance)
        writeParcelable(advanceRejectionReason, flags)
    }
}
