/*
 * Feeds the income being edited in JS into the input model as an IncomeItem.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import au.gov.welsarix.ccscalltoaction.fie.input.FieInputModel
import au.gov.welsarix.ccscalltoaction.fie.models.IncomeItem
import au.gov.welsarix.jscore.annotations.JsBinding

class FieInputViewModel {
    val inputModel = FieInputModel()

    @JsBinding(context = "dhs-ccs-cta", spec = "fie.incomeBeingEdited", deep = true)
    var incomeBeingEdited: Map<String, Any>? = null
        set(value) {
            // Only a non-null map that differs from the last one reaches the model, so repeats are
            // dropped.
            if (value != null && value != field) {
                field = value
                inputModel.updateIncome(IncomeItem(value))
            }
        }
}
