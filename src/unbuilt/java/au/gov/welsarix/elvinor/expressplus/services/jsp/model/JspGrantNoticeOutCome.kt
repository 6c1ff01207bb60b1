/*
 * Turns a grant-notice JSON object into a parcelable summary of the regular and immediate payments
 * it describes. The parse method finds the first REG and the first IMM entry in the PAYMENT array.
 * It reads their net amounts through formatAmount and their dates through getDate. It expands the
 * regular payment's PAY_COMPONENT array into RegularPayment items. The reporting and assessment
 * dates come from the top-level object instead.
 */
package au.gov.welsarix.elvinor.expressplus.services.jsp.model

import android.os.Parcelable
import app.crm.DhsJsonArray
import app.crm.DhsJsonObject
import kotlinx.parcelize.Parcelize
import java.text.NumberFormat
import java.util.Locale

@Parcelize
data class JspGrantNoticeOutCome(
    val regularPaymentAmount: String?,
    val regularPaymentStartDate: String?,
    val regularPaymentEndDate: String?,
    val regularPayments: List<RegularPayment>?,

    val immediatePaymentAmount: String?,
    val immediatePaymentDate: String?,
    val immediatePaymentStartDate: String?,
    val immediatePaymentEndDate: String?,


    val nextReportingDate: String,
    val grantDate: String
) : Parcelable {

    companion object {
        /**
         * Returns null for null input or when neither payment type is present. If only one is
         * found, the other's fields are all null.
         */
        fun parse(json: DhsJsonObject?): JspGrantNoticeOutCome? {
            if (json == null) {
                return null
            }

            val paymentArray = json.getJsonArray("PAYMENT")
            val regularPayment = paymentArray.findRegularPayment()
            val immediatePayment = paymentArray.findImmediatePayment()

            if (regularPayment == null && immediatePayment == null) {
                return null
            }

            return JspGrantNoticeOutCome(
                regularPaymentAmount = regularPayment?.getDouble("NET_AMOUNT").formatAmount(),
                regularPaymentStartDate = regularPayment?.getDate("PAY_FROM_DATE"),
                regularPaymentEndDate = regularPayment?.getDate("PAY_TO_DATE"),
                regularPayments = regularPayment?.getJsonArray("PAY_COMPONENT").parseRegularPayments(),

                immediatePaymentAmount = immediatePayment?.getDouble("NET_AMOUNT").formatAmount(),
                immediatePaymentDate = immediatePayment?.getDate("DELIVERY_DATE"),
                immediatePaymentStartDate = immediatePayment?.getDate("PAY_FROM_DATE"),
                immediatePaymentEndDate = immediatePayment?.getDate("PAY_TO_DATE"),

                nextReportingDate = json.getDate("NEXT_REPORTING_DATE"),
                grantDate = json.getDate("ASSESSMENT_DATE")
            )
        }

        // Formats as en-US currency; deductions get a leading minus sign.
        fun Double?.formatAmount(isDeduction: Boolean = false): String? {
            // A null amount stays null, so a missing payment passes through as a null display
            // string.
            if (this == null) return null

            val currencyFormatter =
                NumberFormat.getCurrencyInstance(Locale("en", "US"))
            // For example, 12.5 becomes "$12.50", or "-$12.50" when isDeduction is true.
            val amountValue = currencyFormatter.format(this)
            return if (isDeduction) {
                "-$amountValue"
            } else {
                amountValue
            }
        }

        fun DhsJsonArray?.findRegularPayment(): DhsJsonObject? {
            // Entries without PAYMENT_TYPE are skipped, and only the first REG match is used. A
            // null array yields null.
            return this?.firstOrNull { it.hasKey("PAYMENT_TYPE") && it.getString("PAYMENT_TYPE") == "REG" }
        }

        fun DhsJsonArray?.findImmediatePayment(): DhsJsonObject? {
            return this?.firstOrNull { it.hasKey("PAYMENT_TYPE") && it.getString("PAYMENT_TYPE") == "IMM" }
        }

        fun DhsJsonArray?.parseRegularPayments(): List<RegularPayment>? {
            // A null or empty component array gives null rather than an empty list.
            if (this == null || this.length() <= 0) {
                return null
            }
            val payments = mutableListOf<RegularPayment>()
            for (payment in this) {
                // If COMPONENT_TYPE or its LITERAL is absent, the name is an empty string.
                val name = payment.optJsonObject("COMPONENT_TYPE")?.getStringOrNull("LITERAL").orEmpty()

                val amount = payment.getDouble("COMPONENT_AMOUNT").let { it ->
                    val formattedAmount: String? = it.formatAmount(payment.hasKey("DEDUCTION_TYPE"))
                    // Used only when formatAmount returns null. Unlike formatted amounts, this
                    // fallback has no currency sign.
                    formattedAmount ?: "0.00"
                }
                val deductionType: String? = payment.getCodeLiteral("DEDUCTION_TYPE").value()
                payments.add(
                    RegularPayment(
                        name = name,
                        amount = amount,
                        isDeduction = payment.hasKey("DEDUCTION_TYPE"),
                        deductionText = deductionType
                    )
                )
            }

            // Components keep the order of the source array.
            return payments
        }
    }
}
