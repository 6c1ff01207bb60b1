package au.gov.welsarix.childschoolingdetails.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.shared.core.main.JsBridge
import app.shared.core.js.annotations.JsBinding
import app.shared.core.ui.components.QuickSelectModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StudyLevelViewModel : BaseObservable() {

    @Bindable
    val levelOptions = QuickSelectModel()

    @JsBinding(context = "dhs-child-schooling", deep = true, spec = "stateVm.studyLevelSelectInput")
    var jsStudyLevels: MutableMap<String, Any>? = null
        set(value) {
            // A null map leaves the options as they were.
            if (value == null) return
            // The update runs on the main thread and after this setter has returned.
            GlobalScope.launch(Dispatchers.Main) {
                // A selection sends the action name and the chosen value to the JS engine.
                levelOptions.update(value) { jsMethod, newValue ->
                    JsBridge.engine().dispatchAction("dhs-child-schooling", jsMethod, newValue)
                }
            }
        }
}
