/*
 * Routes several JS-bound summary values into one summary model and sends the import-button flag
 * out as an event instead. Each setter stores the raw value and forwards it at once. A null text
 * reaches the model as an empty string, and a null message flag as false.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import au.gov.welsarix.ccscalltoaction.fie.events.ShowImportButtonEvent
import au.gov.welsarix.ccscalltoaction.fie.models.IncomeItem
import au.gov.welsarix.ccscalltoaction.fie.summary.FieSummaryModel
import au.gov.welsarix.jscore.annotations.JsBinding

class FieSummaryViewModel {

    var summaryModel = FieSummaryModel()

    @JsBinding(context = "dhs-ccs-cta", spec = "fie.financialYear")
    var financialYear: String? = null
        set(value) {
            field = value
            summaryModel.updateFinancialYear(value.orEmpty())
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "fie.totalIncome")
    var combinedIncome: String? = null
        set(value) {
            field = value
            summaryModel.updateCombinedIncome(value.orEmpty())
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "fie.showAllOtherIncomeTypesMessage")
    var showAllOtherIncomeTypesMessage: Boolean? = null
        set(value) {
            field = value
            summaryModel.updateShowAllOtherIncomeTypesMessage(value ?: false)
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "fie.showImportFromCalculatorButton")
    var showImportFromCalculatorButton: Boolean? = null
        set(value) {
            field = value
            // Unlike the message flag, a null value here sends no event at all instead of
            // defaulting to false.
            value?.let {
                ShowImportButtonEvent.send(it)
            }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "fie.customerAndPartnerIncomeSummary", deep = true)
    var customerAndPartnerIncome: ArrayList<Any?>? = null
        set(value) {
            // A null list skips the update; each element must be a map and becomes one IncomeItem,
            // in the same order.
            value?.let {
                val incomeItems = mutableListOf<IncomeItem>()
                it.mapTo(incomeItems) {
                    IncomeItem(it as MutableMap<String, Any>)
                }
                summaryModel.updateIncomes(incomeItems)
            }
        }
}
