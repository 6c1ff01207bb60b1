package au.gov.welsarix.activitytest.viewmodels

import android.content.Context
import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import common.lib.base.app.BindingIds
import common.lib.base.app.JsEngineHolder
import common.lib.base.js.annotation.JsBinding
import common.lib.base.ui.model.AmountInputModel
import common.lib.base.ui.model.DateInputModel
import common.lib.base.ui.model.SelectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Screen state for the activity details form; the JS bindings below write into it, and the bound
 * fields forward user actions back to the same "dhs-activity-test" JS context.
 */
class ActivityDetailsViewModel(context: Context) : BaseObservable() {
    @Bindable
    var heading: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.heading)
        }

    @Bindable
    var subHeading: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.subHeading)
        }

    @Bindable val startDate = DateInputModel(context)
    @Bindable val endDate = DateInputModel(context)

    @Bindable val casual = SelectionState()

    @Bindable
    var casualHelpText = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.casualHelpText)
        }

    /**
     * Reads as hidden whenever the casual selection is hidden, whatever the toggle state stored in
     * the field.
     */
    var _casualHelpHidden = true
        get() = casual.isHidden || field
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.casualHelpHidden)
        }

    /**
     * The data binding name of the getter isCasualHelpHidden is casualHelpHidden, which is the id
     * notified by the setter above.
     */
    @get:Bindable
    val isCasualHelpHidden : Boolean
        get() = _casualHelpHidden

    @Bindable val previousPaidWork = SelectionState()
    @Bindable val improvingSkill = SelectionState()


    @Bindable
    var improvingSkillHelpText = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.improvingSkillHelpText)
        }

    var _improvingSkillHelpHidden = true
        get() = improvingSkill.isHidden || field
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.improvingSkillHelpHidden)
        }

    @get:Bindable
    val isImprovingSkillHelpHidden : Boolean
        get() = _improvingSkillHelpHidden

    @Bindable val hoursWorked = AmountInputModel(2)

    @Bindable
    var previousPaidWorkInfoText = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.previousPaidWorkInfoText)
            // Visibility is derived from the text, so both ids must be refreshed together.
            notifyPropertyChanged(BindingIds.previousPaidWorkInfoTextVisible)
        }

    @get:Bindable
    val isPreviousPaidWorkInfoTextVisible: Boolean
        get() = !TextUtils.isEmpty(previousPaidWorkInfoText)

    /*********************** Properties set from JS */

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.heading")
    var jsHeading : String? = null
        set(value) {
            // A null from JS is ignored and the current heading stays.
            if (value == null) return
            // The assignment is posted to the main thread, so it takes effect after this setter
            // has returned.
            GlobalScope.launch(Dispatchers.Main) {
                heading = value
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.inlineHelpText")
    var jsSubHeading : String? = null
        set(value) {
            if (value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                subHeading = value
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.isCasualInput")
    var casualInputJsData : Map<String, Any?>? = null
    set(value) {
        if (value == null) return
        GlobalScope.launch(Dispatchers.Main) {
            with(casual) {
                // Actions raised by the selection are sent back to JS under the same context name
                // as the binding.
                applyJsData(value) { name, argValue ->
                    JsEngineHolder.instance.js.dispatchAction("dhs-activity-test", name, argValue)
                }
            }
            // A missing or non-string helpText clears the text to "".
            casualHelpText = value["helpText"] as? String ?: ""
            notifyPropertyChanged(BindingIds.casual)
            // The hidden getter reads casual.isHidden, so it is refreshed after casual takes the
            // new JS data.
            notifyPropertyChanged(BindingIds.casualHelpHidden)
        }
    }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.isImprovingSkillInput")
    var jsIsimprovingSkill : Map<String, Any?>? = null
    set(value) {
        if (value == null) return
        "${value}"
        GlobalScope.launch(Dispatchers.Main) {
            with(improvingSkill) {
                applyJsData(value) { name, argValue ->
                    JsEngineHolder.instance.js.dispatchAction("dhs-activity-test", name, argValue)
                }
            }
        }
        // These lines run on the calling thread, not in the launched block, so the help text and
        // notifications go out before improvingSkill.applyJsData has run.
        improvingSkillHelpText = value["helpText"] as? String ?: ""
        notifyPropertyChanged(BindingIds.improvingSkill)
        notifyPropertyChanged(BindingIds.improvingSkillHelpText)
    }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.startDate")
    var startDateJsData : Map<String, Any?>? = null
    set(value) {
        if (value == null) return
        GlobalScope.launch(Dispatchers.Main) {
            with (startDate) {
              applyJsData(value) {name, newStartDate ->
                   JsEngineHolder.instance.js.dispatchAction("dhs-activity-test", name, newStartDate)
              }
            }
            notifyPropertyChanged(BindingIds.startDate)
        }

    }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.endDate")
    var endDateJsData : Map<String, Any?>? = null
    set(value) {
        if (value == null) return
        GlobalScope.launch(Dispatchers.Main) {
            with (endDate) {
                applyJsData(value) { name, newEndDate ->
                    JsEngineHolder.instance.js.dispatchAction("dhs-activity-test", name, newEndDate)
                }
            }
            notifyPropertyChanged(BindingIds.endDate)
        }
    }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.previousPaidWorkQuestion")
    var previousPaidWorkJsData : Map<String, Any?>? = null
        set(value) {
            if (value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                with (previousPaidWork) {
                    applyJsData(value) { name, newValue ->
                        JsEngineHolder.instance.js.dispatchAction("dhs-activity-test", name, newValue)
                    }
                }
                notifyPropertyChanged(BindingIds.previousPaidWork)
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.hoursWorked")
    var hoursWorkedJsData : Map<String, Any?>? = null
    set(value) {
        if (value == null) return
        GlobalScope.launch(Dispatchers.Main) {
            hoursWorked.update(value)
            notifyPropertyChanged(BindingIds.hoursWorked)
        }
    }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.previousPaidWorkInfoText")
    var jsPreviousPaidWorkInfoText : String? = null
        set(value) {
            if (value == null) return
            // Only this JS setter keeps the last non-null value in its own field.
            field = value
            GlobalScope.launch(Dispatchers.Main) {
                previousPaidWorkInfoText = value
            }

    }

    /*************************** Handlers */

    fun onCasualHelpIconClicked() {
       // Flips the value the getter returns, which already includes casual.isHidden.
       _casualHelpHidden = !_casualHelpHidden
    }

    fun onImprovingSkillHelpIconClicked() {
        _improvingSkillHelpHidden = !_improvingSkillHelpHidden
    }
}
