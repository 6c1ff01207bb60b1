/*
 * Builds a serializable payment from a loosely typed map, copying four string fields and deriving
 * a display net amount.
 */
package au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.model

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import java.io.Serializable

class Payment(data: Map<String, Any>?) : Serializable {

    lateinit var deliveryDate: String
    lateinit var paymentTypeLiteral: String
    lateinit var id: String
    lateinit var netAmount: String
    lateinit var grossAmount: String

    val formattedNetAmount: String
    val filteredComponents = ArrayList<Any>()

    init {
        if (data != null) {
            // The casts run in order and stop at the first failure, so fields before it stay set
            // and later ones stay uninitialized.
            try {
                deliveryDate = data["deliveryDate"] as String
                paymentTypeLiteral = data["paymentTypeLiteral"] as String
                netAmount = data["netAmount"] as String
                id = data["id"] as String
            } catch (e: Exception) {
                AppLogger.tag("Payment").error(e)
            }
        }
        // Checks initialization because reading an unset netAmount would throw; "12.50" gives
        // "Net: 12.50", and an unset value gives an empty string.
        formattedNetAmount = if (this::netAmount.isInitialized) "Net: $netAmount" else ""
    }
}
