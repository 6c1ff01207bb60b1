/*
 * Builds a serializable payment from a string-keyed map of string values and derives a net-amount
 * label.
 */
package au.gov.welsarix.viewpaymenthistory.model

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.io.Serializable

class Payment(payment: Map<String, Any>?) : Serializable {
    lateinit var grossAmount: String

    lateinit var deliveryDate: String
    lateinit var paymentTypeLiteral : String
    lateinit var netAmount : String
    lateinit var id: String

    private val filteredComponents = ArrayList<Any>()
    private var components: List<Any> = emptyList()

    init {
        payment?.let {
            try {
                deliveryDate = it["deliveryDate"] as String
                paymentTypeLiteral = it["paymentTypeLiteral"] as String
                netAmount = it["netAmount"] as String
                id = it["id"] as String
            } catch (e: Exception) {
                // A missing or non-string entry stops assignment here, leaving it and later fields
                // uninitialized.
                Logger.tag("Payment").error(e)
            }
        }
    }

    /**
     * Runs after init by declaration order: netAmount "12.50" gives "Net: 12.50", and an unset
     * netAmount gives an empty string.
     */
    val formattedNetAmount = if (this::netAmount.isInitialized) "Net: $netAmount" else ""
}
