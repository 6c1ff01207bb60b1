/*
 * Holds the bindable state for an activity details form and keeps it in step with a JS engine.
 * Values arrive through the @JsBinding properties, each of which ignores null and then posts its
 * work to the main dispatcher. There it sets a plain bindable property, or pushes the map into a
 * widget model and calls notifyPropertyChanged. Widget models given a callback forward name/value
 * pairs to JsEngineHolder's engine through dispatchAction under the dhs-activity-test context. The
 * two help-icon handlers toggle stored flags, which are combined with each widget's isHidden()
 * when read.
 */
package au.gov.welsarix.activitytest.viewmodels

import android.content.Context
import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.activitytest.BR as BindingIds
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel as SelectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The context is used only to build the two DateInputModel instances.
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
     * The stored flag only adds hiding: while casual.isHidden() is true the getter returns true
     * whatever the field holds, so the help can show only when both are false.
     */
    var _casualHelpHidden = true
        get() = casual.isHidden() || field
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.casualHelpHidden)
        }

    /**
     * Data binding drops the "is" prefix, so BindingIds.casualHelpHidden, raised by the
     * _casualHelpHidden setter, is the id that refreshes this getter.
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
        get() = improvingSkill.isHidden() || field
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
            // The visibility getter is derived from this text, so it is notified as well, for
            // example "" gives false and "Note" gives true.
            notifyPropertyChanged(BindingIds.previousPaidWorkInfoTextVisible)
        }

    @get:Bindable
    val isPreviousPaidWorkInfoTextVisible: Boolean
        get() = !TextUtils.isEmpty(previousPaidWorkInfoText)

    /*********************** Properties set from JS */

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.heading")
    var jsHeading : String? = null
        set(value) {
            if (value == null) return
            // The setter returns at once, and the assignment and its notifyPropertyChanged run
            // later on the main thread rather than on the caller's thread.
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
                // The callback sends any name/value pair that update hands it to the JS engine as
                // an action under the dhs-activity-test context.
                update(value) { name, argValue ->
                    JsEngineHolder.engine().dispatchAction("dhs-activity-test", name, argValue)
                }
            }
            // A missing or non-String helpText entry gives an empty help text.
            casualHelpText = value["helpText"] as? String ?: ""
            notifyPropertyChanged(BindingIds.casual)
            // The hidden getter reads casual.isHidden(), so it is refreshed after casual takes the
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
                update(value) { name, argValue ->
                    JsEngineHolder.engine().dispatchAction("dhs-activity-test", name, argValue)
                }
            }
            // These lines run on the main thread after improvingSkill.update, so the help text and
            // notifications reflect the new selection.
            improvingSkillHelpText = value["helpText"] as? String ?: ""
            notifyPropertyChanged(BindingIds.improvingSkill)
            notifyPropertyChanged(BindingIds.improvingSkillHelpText)
            // The hidden getter reads improvingSkill.isHidden(), so it has to be refreshed after
            // update has run.
            notifyPropertyChanged(BindingIds.improvingSkillHelpHidden)
        }
    }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.startDate")
    var startDateJsData : Map<String, Any?>? = null
    set(value) {
        if (value == null) return
        GlobalScope.launch(Dispatchers.Main) {
            with (startDate) {
              // The date models take the map through bind rather than update, and they forward
              // changes to the engine through the same dispatchAction call.
              bind(value) {name, newStartDate ->
                   JsEngineHolder.engine().dispatchAction("dhs-activity-test", name, newStartDate)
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
                bind(value) { name, newEndDate ->
                    JsEngineHolder.engine().dispatchAction("dhs-activity-test", name, newEndDate)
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
                    update(value) { name, newValue ->
                        JsEngineHolder.engine().dispatchAction("dhs-activity-test", name, newValue)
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
            // No callback is passed here, so this path sends nothing back to the JS engine.
            hoursWorked.update(value)
            notifyPropertyChanged(BindingIds.hoursWorked)
        }
    }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.previousPaidWorkInfoText")
    var jsPreviousPaidWorkInfoText : String? = null
        set(value) {
            if (value == null) return
            // Of the JS properties, only this setter stores its backing field, so its getter
            // returns the last non-null value it was given.
            field = value
            GlobalScope.launch(Dispatchers.Main) {
                previousPaidWorkInfoText = value
            }

    }

    /*************************** Handlers */

    fun onCasualHelpIconClicked() {
       // Flips the value the getter returns, which already includes casual.isHidden().
       _casualHelpHidden = !_casualHelpHidden
    }

    /**
     * Works like the casual handler: the flip is based on the combined getter, so while
     * improvingSkill.isHidden() is true the help stays hidden and the stored field becomes false.
     */
    fun onImprovingSkillHelpIconClicked() {
        _improvingSkillHelpHidden = !_improvingSkillHelpHidden
    }
}
