/*
 * A data-binding view model for an activity details screen. Fields annotated with FieldDescription
 * receive strings or maps from a script-side state. Their setters push that data into bindable
 * text or widget models and then notify the bound views using generated property ids. Most setters
 * ignore null and run their update inside the activity's lifecycleScope. Each widget update is
 * given a callback that sends user changes back through ActivityTestBridge's dispatcher under the
 * "dhs-activity-test" context. Help-text visibility combines a click toggle with the owning radio
 * model's hidden state.
 */
package au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.lifecycleScope
import app.annotations.FieldDescription
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.activitytest.ActivityTestActivity
import au.gov.welsarix.elvinor.expressplus.services.activitytest.ActivityTestBridge
import kotlinx.coroutines.launch

/**
 * The activity serves two roles: it is the context for both date pickers, and its lifecycleScope
 * runs every launched update, so that work is tied to the activity's lifecycle.
 */
class ActivityDetailsViewModel(
    private val activityTestActivity: ActivityTestActivity
) : BaseObservable() {
    companion object {
        private const val TAG = "ActvtyDetailsViewModel"
    }

    // The numbers passed to notifyPropertyChanged are the generated data binding property ids.
    @Bindable
    var heading: String = ""
        set(value) {
            field = value; notifyPropertyChanged(216)
        }

    @Bindable
    var subHeading: String = ""
        set(value) {
            field = value; notifyPropertyChanged(483)
        }

    @Bindable
    val startDate = DatePickerModel(activityTestActivity)

    @Bindable
    val endDate = DatePickerModel(activityTestActivity)

    @Bindable
    val casual = BooleanRadioModel()

    @Bindable
    var casualHelpText = ""
        set(value) {
            field = value; notifyPropertyChanged(74)
        }

    /**
     * The getter reports hidden whenever the casual radio is hidden, whatever the stored toggle
     * holds. For example, with the radio shown and the field true, one click stores false and the
     * help text becomes visible.
     */
    private var _casualHelpHidden = true
        get() = casual.isHidden || field
        set(value) {
            field = value; notifyPropertyChanged(73)
        }

    @Bindable
    val previousPaidWork = BooleanRadioModel()

    @Bindable
    val improvingSkill = BooleanRadioModel()

    @Bindable
    var improvingSkillHelpText = ""
        set(value) {
            field = value; notifyPropertyChanged(243)
        }

    /**
     * This follows the same rule as the casual help flag, but combines the toggle with
     * improvingSkill.isHidden.
     */
    private var _improvingSkillHelpHidden = true
        get() = improvingSkill.isHidden || field
        set(value) {
            field = value; notifyPropertyChanged(242)
        }

    @Bindable
    val hoursWorked = TextFieldModel(2)

    /**
     * This is read-only for layouts, so the only ways to change the private toggle are the click
     * handlers.
     */
    @get:Bindable
    val isCasualHelpHidden: Boolean get() = _casualHelpHidden

    @get:Bindable
    val isImprovingSkillHelpHidden: Boolean get() = _improvingSkillHelpHidden

    /**
     * The value is not stored but recomputed from the text on each read, so an empty info text
     * means hidden. The text setter notifies two ids, so bindings can refresh it together with the
     * text.
     */
    @get:Bindable
    val isPreviousPaidWorkInfoTextVisible: Boolean get() = previousPaidWorkInfoText.isNotEmpty()

    @Bindable
    var previousPaidWorkInfoText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(383)
            notifyPropertyChanged(384)
        }

    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.inlineHelpText")
    var jsSubHeading: String? = null
        set(value) {
            // A null value is ignored, leaving both the stored value and the heading unchanged.
            // The bindable heading is assigned later, in a coroutine, so views see the change only
            // once that launch runs.
            value?.let {
                field = value
                activityTestActivity.lifecycleScope.launch {
                    subHeading = value
                }
            }
        }

    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.heading")
    var jsHeading: String? = null
        set(value) {
            value?.let {
                field = value
                activityTestActivity.lifecycleScope.launch {
                    heading = value
                }
            }
        }

    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.startDate")
    var startDateJsData: Map<String, Any>? = null
        set(value) {
            value?.let {
                field = value

                activityTestActivity.lifecycleScope.launch {
                    // The callback receives the method name chosen by the date model plus the new
                    // date, and forwards both to the hub. The change is notified after update
                    // within the same coroutine, so bindings read the already updated model.
                    startDate.update(value) { jsMethod, newStartDate ->
                        ActivityTestBridge.hub.dispatcher().dispatchAction(
                            "dhs-activity-test",
                            jsMethod,
                            newStartDate
                        )
                    }
                    notifyPropertyChanged(467)
                }
            }
        }

    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.endDate")
    var endDateJsData: Map<String, Any>? = null
        set(value) {
            value?.let {
                field = value

                activityTestActivity.lifecycleScope.launch {
                    endDate.update(value) { jsMethod, newEndDate ->
                        ActivityTestBridge.hub.dispatcher().dispatchAction(
                            "dhs-activity-test",
                            jsMethod,
                            newEndDate
                        )
                    }
                    notifyPropertyChanged(172)
                }
            }
        }

    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.isCasualInput")
    var casualInputJsData: Map<String, Any>? = null
        set(value) {
            value?.let {
                // Unlike its siblings, this setter never assigns the backing field, so reading the
                // property stays null. It also updates the radio model directly on the calling
                // thread instead of launching.
                casual.update(value) { jsMethod, data ->
                    ActivityTestBridge.hub.dispatcher().dispatchAction(
                        "dhs-activity-test",
                        jsMethod,
                        data
                    )
                }
                // A missing or non-string "helpText" entry becomes an empty string.
                casualHelpText = value["helpText"] as? String ?: ""
                notifyPropertyChanged(72)
                notifyPropertyChanged(73)
            }
        }

    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.isImprovingSkillInput")
    var jsIsimprovingSkill: Map<String, Any>? = null
        set(value) {
            value?.let {
                field = value
                // The incoming map is logged in full before it is applied.
                DhsLogger.tag(TAG).log(value.toString())
                val scope = activityTestActivity.lifecycleScope
                scope.launch {
                    // Only the model update is launched. The help text assignment and the two
                    // notifications below run immediately, so they can fire before the radio model
                    // has taken the new data.
                    improvingSkill.update(value) { jsMethod, data ->
                        ActivityTestBridge.hub.dispatcher().dispatchAction(
                            "dhs-activity-test",
                            jsMethod,
                            data
                        )
                    }
                }
                improvingSkillHelpText = value["helpText"] as? String ?: ""
                notifyPropertyChanged(241)
                notifyPropertyChanged(242)
            }
        }

    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.previousPaidWorkQuestion")
    var previousPaidWorkJsData: Map<String, Any>? = null
        set(value) {
            value?.let {
                // Here too the backing field is not assigned, so the property keeps reading null
                // while the radio model still updates.
                activityTestActivity.lifecycleScope.launch {
                    previousPaidWork.update(value) { jsMethod, data ->
                        ActivityTestBridge.hub.dispatcher().dispatchAction(
                            "dhs-activity-test",
                            jsMethod,
                            data
                        )
                    }
                    notifyPropertyChanged(382)
                }
            }
        }

    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.previousPaidWorkInfoText")
    var jsPreviousPaidWorkInfoText: String? = null
        set(value) {
            value?.let {
                field = value
                activityTestActivity.lifecycleScope.launch {
                    // The info text setter also refreshes the derived visibility flag, so this
                    // single assignment updates both.
                    previousPaidWorkInfoText = value
                }
            }
        }

    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.hoursWorked")
    var hoursWorkedJsData: Map<String, Any>? = null
        set(value) {
            value?.let {
                field = value
                activityTestActivity.lifecycleScope.launch {
                    // No dispatch callback is passed here, so this setter only loads state into
                    // the text field model.
                    hoursWorked.update(value)
                    notifyPropertyChanged(233)
                }
            }
        }

    /**
     * The toggle reads the combined getter before storing, so a click made while the radio is
     * hidden stores false. The help text then shows once the radio becomes visible.
     */
    fun onCasualHelpIconClicked() {
        _casualHelpHidden = !_casualHelpHidden
    }

    /**
     * This works the same way as the casual toggle, driven by improvingSkill's hidden state.
     */
    fun onImprovingSkillHelpIconClicked() {
        _improvingSkillHelpHidden = !_improvingSkillHelpHidden
    }
}
