package au.gov.welsarix.centrelinkexpressplus.library.payments.model

import java.io.Serializable

/**
 * One payment of the landing page's next/last summary. Amounts are held as the backend formats
 * them (e.g. "$12.50"); the delivery date as DateFormatHolder.DELIVERY_DATE_FORMAT.
 */
class Payment : Serializable {
    var netAmount: String? = null
    var grossAmount: String? = null
    var deliveryDate: String? = null
    var isShowIncomeManagementLink: Boolean = false
    var paymentType: String? = null
    var components: List<Component> = emptyList()
}
