/*
 * Captures a person's living and rent details: whether the partner shares the address, four coded
 * values, a rent amount, a rent situation string, an eligibility flag and an error flag. fromJson
 * reads each field from an upper-case key. A null wrapper yields false, zero and empty values,
 * with each coded value built by CodeLiteral.fromJson(null). writeToParcel and CREATOR share one
 * field order, and the coded values nest through CodeLiteral's own parcel methods. An added field
 * must therefore be inserted at the same point in both.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.contact

import android.os.Parcel
import android.os.Parcelable
import json.JsonObjectWrapper
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral

data class LivingArrangements(
    val partnerSameAddress: Boolean,
    val rentType: CodeLiteral,
    val rentAmount: Double,
    val rentFrequency: CodeLiteral,
    val homeOwnerType: CodeLiteral,
    val accommodationType: CodeLiteral,
    val inError: Boolean,
    val rentSituation: String,
    val rentAssistanceEligiblePayment: Boolean
) : Parcelable {

    companion object {
        fun fromJson(json: JsonObjectWrapper?): LivingArrangements =
            json?.let{
                // The field rentAssistanceEligiblePayment is read from the key RAELIGIBLEPAYMENT,
                // and accommodationType from ACCOMODATIONTYPE, so renaming a property does not
                // change which key is read.
                LivingArrangements(
                    partnerSameAddress = json.getBoolean("PARTNERSAMEADDRESS"),
                    rentType = json.getCodeLiteral("RENTTYPE"),
                    rentAmount = json.getDouble("RENTAMOUNT"),
                    rentFrequency = json.getCodeLiteral("RENTFREQUENCY"),
                    homeOwnerType = json.getCodeLiteral("HOMEOWNERTYPE"),
                    accommodationType = json.getCodeLiteral("ACCOMODATIONTYPE"),
                    inError = json.getBoolean("INERROR"),
                    rentSituation = json.getString("RENTSITUATION"),
                    rentAssistanceEligiblePayment = json.getBoolean("RAELIGIBLEPAYMENT")
                )
            } ?: run {
                // Fallback for a null wrapper: rentAmount is 0.0, rentSituation is empty, all
                // flags are false, and each coded value is whatever CodeLiteral builds from null.
                LivingArrangements(
                    partnerSameAddress = false,
                    rentType = null.let(CodeLiteral.Companion::fromJson),
                    rentAmount = 0.0,
                    rentFrequency = null.let(CodeLiteral.Companion::fromJson),
                    homeOwnerType = null.let(CodeLiteral.Companion::fromJson),
                    accommodationType = null.let(CodeLiteral.Companion::fromJson),
                    inError = false,
                    rentSituation = "",
                    rentAssistanceEligiblePayment = false
                )
            }

        @JvmField
        val CREATOR: Parcelable.Creator<LivingArrangements> = object : Parcelable.Creator<LivingArrangements> {
            override fun createFromParcel(parcel: Parcel): LivingArrangements {
                // Values are read into locals one at a time because a Parcel is sequential. The
                // order must mirror writeToParcel field for field, or every later value is
                // misread.
                val partnerSameAddress = parcel.readInt() != 0
                val rentType = CodeLiteral.CREATOR.createFromParcel(parcel)
                val rentAmount = parcel.readDouble()
                val rentFrequency = CodeLiteral.CREATOR.createFromParcel(parcel)
                val homeOwnerType = CodeLiteral.CREATOR.createFromParcel(parcel)
                val accommodationType = CodeLiteral.CREATOR.createFromParcel(parcel)
                val inError = parcel.readInt() != 0
                // The non-null assertion holds because rentSituation is non-nullable and is always
                // written as a real string.
                val rentSituation = parcel.readString()!!
                // This local is passed positionally as the last constructor argument, so it
                // becomes rentAssistanceEligiblePayment.
                val eligibleForRentAssistance = parcel.readInt() != 0
                return LivingArrangements(partnerSameAddress,
                    rentType,
                    rentAmount,
                    rentFrequency,
                    homeOwnerType,
                    accommodationType,
                    inError,
                    rentSituation,
                    eligibleForRentAssistance)
            }
            override fun newArray(size: Int): Array<LivingArrangements?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is a flag int, a coded value, the rent amount as a double, three coded values, the
     * error flag int, the situation string, then the eligibility flag int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (partnerSameAddress) 1 else 0)
        rentType.writeToParcel(parcel, flags)
        // The amount is stored as a raw double, so a value such as 250.5 round-trips unchanged.
        parcel.writeDouble(rentAmount)
        rentFrequency.writeToParcel(parcel, flags)
        homeOwnerType.writeToParcel(parcel, flags)
        accommodationType.writeToParcel(parcel, flags)
        parcel.writeInt(if (inError) 1 else 0)
        parcel.writeString(rentSituation)
        parcel.writeInt(if (rentAssistanceEligiblePayment) 1 else 0)
    }
}
