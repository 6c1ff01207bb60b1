/*
 * Converts the JS-bound income list into IncomeItem objects and passes them to this class's own
 * summary model.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import au.gov.welsarix.ccscalltoaction.fie.models.IncomeItem
import au.gov.welsarix.ccscalltoaction.fie.summary.FieSummaryModel
import au.gov.welsarix.jscore.annotations.JsBinding

class FieEditViewModel {
    var summaryModel = FieSummaryModel()

    @JsBinding(context = "dhs-ccs-cta", spec = "fie.customerAndPartnerIncome", deep = true)
    var customerAndPartnerIncome: ArrayList<Any?>? = null
        set(value) {
            // A null list is skipped and the model's incomes stay as they are; each element must
            // be a map or the cast throws.
            value?.let {
                val incomeItems = mutableListOf<IncomeItem>()
                it.mapTo(incomeItems) {
                    IncomeItem(it as MutableMap<String, Any>)
                }
                summaryModel.updateIncomes(incomeItems)
            }
        }
}
