/*
 * Maps one payment-destination JSON object into a parcelable record of update eligibility, benefit
 * type code, a third-party flag and the direct-credit account title, BSB and number; @Parcelize
 * generates its parcel code.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances

import android.os.Parcelable

import au.gov.welsarix.elvinor.core.model.json.CodeLiteral

import json.JsonObjectWrapper

import kotlinx.android.parcel.Parcelize

import org.json.JSONException

@Parcelize
data class PaymentDestination(
    val eligibleForUpdate: Boolean,
    val benefitTypeCode: CodeLiteral,
    val thirdPartyAccount: Boolean,
    val accountTitle: String,
    val bsb: String,
    val accountNumber: String
) : Parcelable {
    companion object {

        @Throws(JSONException::class)
        fun fromJson(json: JsonObjectWrapper?): PaymentDestination {
            // A null object gives a placeholder with false flags, empty strings and whatever
            // CodeLiteral.fromJson(null) returns, instead of throwing.
            return if (json == null) {
                PaymentDestination(false, CodeLiteral.fromJson(null), false, "", "", "")
            } else {
                // No per-field default is applied here, so any JSONException raised while reading
                // these fields propagates, as @Throws declares.
                PaymentDestination(
                    json.getBoolean("ELIGIBLE_FOR_UPDATE_IND"),
                    json.getCodeLiteral("BENEFIT_TYPE_CODE"),
                    json.getBoolean("THIRD_PARTY_ACCOUNT_IND"),
                    json.getString("DIRECT_CREDIT_ACT_TITLE"),
                    json.getString("BSB_NUM"),
                    json.getString("DIRECT_CREDIT_ACT_NUM")
                )
            }
        }
    }
}
