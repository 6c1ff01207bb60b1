/*
 * Keeps the reason model in step with two JS values: the list of decrease reasons and the chosen
 * one.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import au.gov.welsarix.ccscalltoaction.fie.models.ReasonItem
import au.gov.welsarix.ccscalltoaction.fie.reasons.model.FieReasonModel
import au.gov.welsarix.jscore.annotations.JsBinding

class FieReasonViewModel {
    var reasonModel = FieReasonModel()

    @JsBinding(context = "dhs-ccs-cta", spec = "fie.incomeDecreaseReasons")
    var reasons: ArrayList<Any?>? = null
        set(value) {
            value?.let {
                val reasons = mutableListOf<ReasonItem>()
                it.mapTo(reasons) {
                    // Every reason starts unselected; each element must be a string or the cast
                    // throws.
                    ReasonItem(it as String, false)
                }
                reasonModel.updateReasons(reasons)
            }
        }
    @JsBinding(context = "dhs-ccs-cta", spec = "fie.selectedIncomeDecreaseReason")
    var selectedReason: String? = null
        set(value) {
            // A null selection is not passed on, so the model keeps whatever it last selected.
            value?.let {
                reasonModel.selectReason(it)
            }
        }
}
