/*
 * Holds one bank-account destination for a benefit, mapped from JSON fields or restored from a
 * Parcel. writeToParcel and createFromParcel use the same order: the update flag, the benefit code
 * in CodeLiteral's own parcel format, the third-party flag, then title, BSB and account number.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.finances

import android.os.Parcel
import android.os.Parcelable

import au.gov.welsarix.elvinor.core.model.json.CodeLiteral

import json.JsonObjectWrapper

data class PaymentDestination(val eligibleForUpdate: Boolean, val benefitTypeCode: CodeLiteral, val thirdPartyAccount: Boolean, val accountTitle: String, val bsb: String, val accountNumber: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true only when the title, BSB and account number are all non-empty. A destination
     * with an empty BSB returns false even if the other two are set.
     */
    fun haveBankDetail(): Boolean {
        return accountTitle.isNotEmpty() && bsb.isNotEmpty() && accountNumber.isNotEmpty()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (eligibleForUpdate) 1 else 0)
        benefitTypeCode.writeToParcel(dest, flags)
        dest.writeInt(if (thirdPartyAccount) 1 else 0)
        dest.writeString(accountTitle)
        dest.writeString(bsb)
        dest.writeString(accountNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDestination> = object : Parcelable.Creator<PaymentDestination> {
            override fun createFromParcel(source: Parcel): PaymentDestination {
                // Arguments are read in exactly the order writeToParcel wrote them. Each cast to
                // String throws if readString returns null.
                return PaymentDestination(source.readInt() != 0,
                        CodeLiteral.CREATOR.createFromParcel(source),
                        source.readInt() != 0,
                        source.readString() as String,
                        source.readString() as String,
                        source.readString() as String)
            }

            override fun newArray(size: Int): Array<PaymentDestination?> {
                return arrayOfNulls(size)
            }
        }

        fun fromJson(jsonObj: JsonObjectWrapper?): PaymentDestination {

            if (jsonObj == null) {
                // A null JSON object gives a placeholder with both flags false and all three
                // strings empty, so haveBankDetail returns false for it.
                return PaymentDestination(false, CodeLiteral.fromJson(null), false, "", "", "")
            }

            val paymentDestination = PaymentDestination(jsonObj.getBoolean("ELIGIBLE_FOR_UPDATE_IND"),
                    jsonObj.getCodeLiteral("BENEFIT_TYPE_CODE"),
                    jsonObj.getBoolean("THIRD_PARTY_ACCOUNT_IND"),
                    jsonObj.getString("DIRECT_CREDIT_ACT_TITLE"),
                    jsonObj.getString("BSB_NUM"),
                    jsonObj.getString("DIRECT_CREDIT_ACT_NUM"))
            return paymentDestination
        }
    }
}
