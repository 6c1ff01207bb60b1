/*
 * Holds a bank destination for a benefit payment, read from JSON through fromJson; reference,
 * remark and primary are set afterwards.
 */
package payment

import json.JsonObjectWrapper
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral

data class PaymentDestination(
    val benefitType: CodeLiteral? = null,
    val bsb: String? = null,
    val accountNumber: String? = null,
    val accountName: String? = null
) {

    /**
     * Declared in the body, so these three are left out of equals, hashCode, copy and the
     * component functions.
     */
    var reference: String? = null
    var remark: String? = null
    var primary: Boolean? = null

    /**
     * True only when all three fields have non-whitespace text; a blank account name alone makes
     * it false.
     */
    fun hasAccountDetails(): Boolean {
        return !bsb.isNullOrBlank() && !accountNumber.isNullOrBlank() && !accountName.isNullOrBlank()
    }

    fun isShcBenefit(): Boolean = "SHC" == benefitType?.code

    override fun toString(): String {
        return "CustPaymentDestiData(benefitType=$benefitType, bsb=$bsb, accountNumber=$accountNumber, accountName=$accountName)"
    }

    companion object Factory {
        fun fromJson(jsonObject: JsonObjectWrapper): PaymentDestination {
            return PaymentDestination(
                jsonObject.getCodeLiteral("BENEFIT_TYPE_CODE"),
                jsonObject.getString("BSB_NUM"),
                jsonObject.getString("DIRECT_CREDIT_ACT_NUM"),
                jsonObject.getString("DIRECT_CREDIT_ACT_TITLE")
            )
        }
    }
}
