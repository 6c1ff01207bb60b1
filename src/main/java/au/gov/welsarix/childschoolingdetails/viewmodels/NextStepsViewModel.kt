/*
 * Receives the next-steps sub-heading and task list from the dhs-child-schooling JavaScript state
 * and exposes them to data binding. The tasksJs setter feeds the first task into card0 and the
 * second into card1. Each card's tap dispatches the named action back to that context, and any
 * further tasks are ignored.
 */
package au.gov.welsarix.childschoolingdetails.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.jscore.annotations.JsBinding

class NextStepsViewModel : BaseObservable() {

    @Bindable
    var subHeading: String? = null

    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.subHeading")
    var subHeadingJs: String? = null
        set(value) {
            subHeading = value
        }

    var tasks: List<Map<String, Any>>? = null
        private set

    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.tasks")
    var tasksJs: List<Map<String, Any>>? = null
        set(value) {
            // Only the first two tasks are shown, as card0 and card1
            value?.let {
                // An empty list leaves both cards with their previous content.
                if (it.isNotEmpty()) {
                    card0.update(it[0]) { jsMethod ->
                        JsEngineHolder.engine().dispatchAction("dhs-child-schooling", jsMethod)
                    }
                }
                // With a single task, card1 keeps its previous content and visibility.
                if (it.size > 1) {
                    card1.update(it[1]) { jsMethod ->
                        JsEngineHolder.engine().dispatchAction("dhs-child-schooling", jsMethod)
                    }
                }
            }
        }

    @Bindable
    val card0 = NextStepsCardViewModel()
    @Bindable
    val card1 = NextStepsCardViewModel()
}
