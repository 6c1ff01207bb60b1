/*
 * Connects script data to the next-steps screen: a task list sent to a NextStepsAdapter, and a
 * submit button state. The list is stored, so an adapter attached later receives it at once. A
 * list arriving later goes straight to the current adapter. Nulls are ignored in both directions.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import app.common.core.main.JsEngineHolder
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.ccscalltoaction.BindingIds
import au.gov.welsarix.ccscalltoaction.adapters.NextStepsAdapter
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ButtonState

class NextStepsViewModel : BaseObservable() {
    var adapter: NextStepsAdapter? = null
        set(value) {
            // A null adapter is ignored, so the previous adapter stays attached.
            if (value != null) {
                field = value
                dlsTaskList?.let { value.setItems(it) }
            }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "nextStepsVm.dlsTasks")
    var dlsTaskList: List<Any>? = null
        set(value) {
            if (value != null) {
                field = value
                adapter?.setItems(value)
            }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "nextStepsVm.submitButton")
    var submitButton: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                // The button model is updated in place with a callback that dispatches its
                // onTapped action. SUBMIT_BUTTON is then notified so bound views redraw it.
                submitBtn.update(value) { onTapped: String -> JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", onTapped) }
                notifyPropertyChanged(BindingIds.SUBMIT_BUTTON)
            }
        }

    @field:Bindable
    val submitBtn: ButtonState = ButtonState()
}
