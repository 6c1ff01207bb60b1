/*
 * Builds enrolment view models from a JS-bound list and shows them on an attached view. Either the
 * list or the view may be set first, and each one triggers a fresh build once both are present.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import androidx.databinding.BaseObservable
import au.gov.welsarix.ccscalltoaction.views.EnrSummaryView
import au.gov.welsarix.jscore.annotations.JsBinding

class EnrSummaryViewModel : BaseObservable() {

    @JsBinding(context = "dhs-ccs-cta", spec = "enr.stateVm.enrolments", deep = true)
    var enrolments: ArrayList<Any>? = null

        set(value) {
            // A null list is ignored, and so is a list equal to the current one, so sending the
            // same data again does not rebuild the rows.
            if (value != null && value != field) {
                field = value
                val enrolmentViewModels = value.map {
                    EnrEnrolmentViewModel(convertAnyToMutableMap(it))
                }
                parentView?.showEnrolments(enrolmentViewModels)
            }
        }

    var parentView: EnrSummaryView? = null
        set(value) {
            field = value
            if (value != null && enrolments != null) {
                value.showEnrolments(enrolments!!.map {
                    EnrEnrolmentViewModel(convertAnyToMutableMap(it))
                })
            }

        }

    private fun convertAnyToMutableMap(arg: Any?): MutableMap<String, Any> {
        return arg as MutableMap<String, Any>
    }
}
