/*
 * LivingArrangements holds a person's accommodation and rent details. It is built from a JSON
 * object by fromJson or rebuilt from a Parcel through CREATOR. writeToParcel writes the fields in
 * constructor order, with booleans as 1 or 0 ints and code literals through their own
 * writeToParcel. Creator.createFromParcel reads them back in that same order, so the two methods
 * must always change together.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.contact

import android.os.Parcel
import android.os.Parcelable

import au.gov.welsarix.elvinor.core.model.json.CodeLiteral

import json.JsonObjectWrapper

import org.json.JSONException

/**
 * Living arrangements contains context relating to accommodation.
 */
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

    /**
     * Every later read in createFromParcel depends on this exact order, so inserting, removing or
     * swapping a write shifts every value after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (partnerSameAddress) 1 else 0)
        rentType.writeToParcel(dest, 0)
        dest.writeDouble(rentAmount)
        rentFrequency.writeToParcel(dest, 0)
        homeOwnerType.writeToParcel(dest, 0)
        accommodationType.writeToParcel(dest, 0)
        dest.writeInt(if (inError) 1 else 0)
        // This is read back with readString()!!, and the non-null type of rentSituation keeps that
        // assertion from failing.
        dest.writeString(rentSituation)
        dest.writeInt(if (rentAssistanceEligiblePayment) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<LivingArrangements> {
        /**
         * Each read takes the next value in the order writeToParcel wrote it, and readInt() != 0
         * turns the stored 1 or 0 back into a Boolean.
         */
        override fun createFromParcel(source: Parcel): LivingArrangements = LivingArrangements(
                source.readInt() != 0,
                CodeLiteral.CREATOR.createFromParcel(source),
                source.readDouble(),
                CodeLiteral.CREATOR.createFromParcel(source),
                CodeLiteral.CREATOR.createFromParcel(source),
                CodeLiteral.CREATOR.createFromParcel(source),
                source.readInt() != 0,
                source.readString()!!,
                source.readInt() != 0
        )

        /**
         * The slots start as null and are filled later by the caller.
         */
        override fun newArray(size: Int): Array<LivingArrangements?> = Array(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LivingArrangements> = Creator()

        /**
         * A null wrapper gives a default record instead of an error: false flags, 0.0 rent, an
         * empty rentSituation and code literals from CodeLiteral.fromJson(null). The annotation
         * declares JSONException to Java callers of the non-null branch.
         */
        @Throws(JSONException::class)
        fun fromJson(json: JsonObjectWrapper?) = when (json) {
            null -> LivingArrangements(false, CodeLiteral.fromJson(null), 0.0,
                    CodeLiteral.fromJson(null), CodeLiteral.fromJson(null),
                    CodeLiteral.fromJson(null), false, "", false)
            else -> LivingArrangements(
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
        }
    }
}
