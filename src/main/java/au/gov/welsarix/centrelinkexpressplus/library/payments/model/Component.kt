/*
 * Serializable payment component: a description, an amount kept as text, two flags and a deduction
 * status.
 */
package au.gov.welsarix.centrelinkexpressplus.library.payments.model

import java.io.Serializable

class Component : Serializable {
    var description: String? = null
    var amount: String? = null
    var isDeduction: Boolean = false
    var isMaximumRate: Boolean = false
    var deductionPaidStatus: String? = null
}
