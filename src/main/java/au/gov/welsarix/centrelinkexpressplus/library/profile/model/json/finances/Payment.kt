/*
 * Holds one payment's type code, next net and gross amounts, next date string and a stdAccount
 * flag. It is filled from a JSON object by fromJson or restored from a Parcel by CREATOR.
 * writeToParcel and createFromParcel pass the five fields in the same fixed order, which must stay
 * matched.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.os.Parcel
import android.os.Parcelable
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral
import json.JsonObjectWrapper

data class Payment(
    val paymentType: CodeLiteral,
    val nextPaymentAmount: Double,
    val nextPaymentGrossAmount: Double,
    val nextPaymentDate: String,
    val stdAccount: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // writeParcelable records the CodeLiteral's class name with its contents, so
            // readParcelable can rebuild it with the class loader given on the read side.
            writeParcelable(paymentType, flags)
            writeDouble(nextPaymentAmount)
            writeDouble(nextPaymentGrossAmount)
            writeString(nextPaymentDate)
            // The flag is stored as 1 or 0, and the reader maps any nonzero int to true.
            writeInt(if (stdAccount) 1 else 0)
        }
    }

    companion object {
        /**
         * A null root gives zero net and gross amounts, an empty date and stdAccount false. The
         * type comes from CodeLiteral.fromJson(null).
         */
        fun fromJson(objectRoot: JsonObjectWrapper?): Payment =
            if (objectRoot == null) Payment(
                paymentType = CodeLiteral.fromJson(null),
                nextPaymentAmount = 0.0,
                nextPaymentGrossAmount = 0.0,
                nextPaymentDate = "",
                stdAccount = false
            ) else Payment(
                paymentType = objectRoot.getCodeLiteral("PAYMENTTYPE"),
                nextPaymentAmount = objectRoot.getDouble("NEXTPAYMENTAMOUNT"),
                nextPaymentGrossAmount = objectRoot.getDouble("NEXTPAYMENTGROSSAMOUNT"),
                nextPaymentDate = objectRoot.getDateString("NEXTPAYMENTDATE"),
                stdAccount = objectRoot.getBoolean("STDACCOUNT")
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<Payment> {
            // Fields are read back as type, net amount, gross amount, date, then flag. A null type
            // or date read here stops with a NullPointerException from the !! assertions.
            override fun createFromParcel(parcel: Parcel): Payment =
                Payment(
                    paymentType = parcel.readParcelable(Payment::class.java.classLoader)!!,
                    nextPaymentAmount = parcel.readDouble(),
                    nextPaymentGrossAmount = parcel.readDouble(),
                    nextPaymentDate = parcel.readString()!!,
                    stdAccount = parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
        }
    }
}
