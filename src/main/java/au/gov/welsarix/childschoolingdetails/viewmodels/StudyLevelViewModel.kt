/*
 * Binds the study-level select input from the dhs-child-schooling JavaScript state, observed
 * deeply, into an options-list model. Option changes dispatch the named action and the new value
 * back to that context.
 */
package au.gov.welsarix.childschoolingdetails.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StudyLevelViewModel : BaseObservable() {

    @Bindable
    val levelOptions = OptionsListModel()

    @JsBinding(context = "dhs-child-schooling", deep = true, spec = "stateVm.studyLevelSelectInput")
    var jsStudyLevels: MutableMap<String, Any>? = null
        set(value) {
            if (value == null) return
            // Binding is posted to the main thread, so the setter returns before levelOptions
            // reflects the new map.
            GlobalScope.launch(Dispatchers.Main) {
                levelOptions.bind(value) { jsMethod, newValue ->
                    JsEngineHolder.engine().dispatchAction("dhs-child-schooling", jsMethod, newValue)
                }
            }
        }
}
