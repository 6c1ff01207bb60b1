/*
 * Receives the study-level select input from JS state and loads it into a bindable options list
 * whose actions and payloads are dispatched back through the bridge.
 */
package au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import annotations.JsFieldDescription
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel
import au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.ChildSchoolingBridge
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class StudyLevelViewModel(private var mainDispatcher: CoroutineDispatcher) : BaseObservable(){

    @Bindable
    val levelOptions = OptionsListModel()
    @JsFieldDescription(context = "dhs-child-schooling", deep = true, spec = "stateVm.studyLevelSelectInput")
    var jsStudyLevels: Map<String, Any>? = null
    set(value) {
        // A null map is ignored; the setter never stores the value, so the getter keeps returning
        // null.
        value ?: return

        // Binding runs as a coroutine on the injected dispatcher in the process-wide lifecycle
        // scope, so the setter returns before the options are populated.
        ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
            levelOptions.bind(value) { action, payload ->
                ChildSchoolingBridge.getActionDispatcher().dispatchAction("dhs-child-schooling", action, payload) }
        }
    }
}
