/*
 * Turns a grant notice JSON object into display-ready values. The first "REG" entry in the PAYMENT
 * array gives the regular payment and its pay components, and the first "IMM" entry gives the
 * immediate payment. Amounts are formatted as en-US currency strings. The model is Parcelable, and
 * createFromParcel reads fields in exactly the order writeToParcel writes them.
 */
package au.gov.welsarix.elvinor.jsp.model

import android.os.Parcel
import android.os.Parcelable

import common.app.shared.core.data.json.model.JspJsonArray
import common.app.shared.core.data.json.model.JspJsonObject

import java.text.NumberFormat
import java.util.Locale

data class JspGrantNoticeOutCome(
    val regularPaymentAmount: String?,
    val regularPaymentStartDate: String?,
    private val regularPaymentEndDate: String?,
    val regularPayments: List<RegularPayment>?,
    val immediatePaymentAmount: String?,
    val immediatePaymentDate: String?,
    private val immediatePaymentStartDate: String?,
    private val immediatePaymentEndDate: String?,
    val nextReportingDate: String,
    val grantDate: String
) : Parcelable {
    companion object {
        /**
         * Returns null when json is null or when PAYMENT has neither a REG nor an IMM entry.
         * Otherwise the fields of whichever entry is missing are left null.
         */
        fun fromJson(json: JspJsonObject?): JspGrantNoticeOutCome? =
            json?.run {
                val regularPayment = findRegularPayment(optArray("PAYMENT"))
                val immediatePayment = findImmediatePayment(optArray("PAYMENT"))

                // This `return` leaves fromJson itself, because run is inline.
                if (regularPayment == null && immediatePayment == null) return null

                JspGrantNoticeOutCome(
                    regularPayment?.getDouble("NET_AMOUNT").formatCurrency(),
                    regularPayment?.getString("PAY_FROM_DATE"),
                    regularPayment?.getString("PAY_TO_DATE"),
                    regularPayment?.optArray("PAY_COMPONENT").toRegularPayments(),
                    immediatePayment?.getDouble("NET_AMOUNT").formatCurrency(),
                    immediatePayment?.getString("DELIVERY_DATE"),
                    immediatePayment?.getString("PAY_FROM_DATE"),
                    immediatePayment?.getString("PAY_TO_DATE"),
                    getString("NEXT_REPORTING_DATE"),
                    getString("ASSESSMENT_DATE")
                )
            }

        /**
         * For example, 1234.5 becomes "$1,234.50", and with negative = true it becomes
         * "-$1,234.50". A null input stays null.
         */
        private fun Double?.formatCurrency(negative: Boolean = false): String? =
            this?.let { "${if (negative) "-" else ""}${NumberFormat.getCurrencyInstance(Locale("en", "US")).format(it)}" }

        /**
         * Entries without a PAYMENT_TYPE key are skipped. If several entries match, only the first
         * is used.
         */
        private fun findRegularPayment(array: JspJsonArray?): JspJsonObject? =
            array?.filter { it.has("PAYMENT_TYPE") && it.optString("PAYMENT_TYPE") == "REG" }
                ?.run {
                    if (isNotEmpty()) first() else null
                }

        private fun findImmediatePayment(array: JspJsonArray?): JspJsonObject? =
            array?.filter { it.has("PAYMENT_TYPE") && it.optString("PAYMENT_TYPE") == "IMM" }
                ?.run {
                    if (isNotEmpty()) first() else null
                }

        /**
         * Returns null for a null or empty array. For each component, a DEDUCTION_TYPE key marks
         * it as a deduction and puts a leading minus on its amount. The name falls back to "" and
         * the amount to "0.00".
         */
        private fun JspJsonArray?.toRegularPayments(): List<RegularPayment>? =
            this?.run {
                if (length() > 0) {
                    map {
                        RegularPayment(
                            it.optObject("COMPONENT_TYPE")?.stringOrNull("LITERAL") ?: "",
                            (it.getDouble("COMPONENT_AMOUNT").formatCurrency(it.has("DEDUCTION_TYPE")) ?: "0.00"),
                            it.has("DEDUCTION_TYPE"),
                            it.getField("DEDUCTION_TYPE").asString()
                        )
                    }
                } else {
                    null
                }
            }

        @JvmField
        val CREATOR = object : Parcelable.Creator<JspGrantNoticeOutCome> {
            // The regular payment list is read as a presence flag, then a count, then that many
            // RegularPayment records.
            override fun createFromParcel(parcel: Parcel): JspGrantNoticeOutCome {
                return JspGrantNoticeOutCome(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) mutableListOf<RegularPayment>()
                        .apply {
                            // The range is built once, so the count is read a single time before
                            // the loop starts.
                            for (i in 0 until parcel.readInt()) {
                                add(RegularPayment.CREATOR.createFromParcel(parcel))
                            }
                        } else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<JspGrantNoticeOutCome?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes three regular-payment strings, then the list block, then four immediate-payment
     * strings, then the two dates. For example, a null list writes a single 0, and a list of two
     * writes 1, then 2, then both items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(regularPaymentAmount)
        parcel.writeString(regularPaymentStartDate)
        parcel.writeString(regularPaymentEndDate)
        // let returns Unit, which is not null, so the elvis branch runs only when regularPayments
        // is null.
        regularPayments?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { payment -> payment.writeToParcel(parcel, 0) }
        }
            ?: parcel.writeInt(0)

        parcel.writeString(immediatePaymentAmount)
        parcel.writeString(immediatePaymentDate)
        parcel.writeString(immediatePaymentStartDate)
        parcel.writeString(immediatePaymentEndDate)
        parcel.writeString(nextReportingDate)
        parcel.writeString(grantDate)
    }

    override fun describeContents(): Int {
        return 0
    }
}
