/*
 * Backs a child details view with data binding. Values pushed through the JsBinding setters from
 * the "dhs-ccs-dashboard" JS context are copied into three bindable text fields, into
 * ChildItemBlockViewObservable blocks, into an exemptions handler, or into a stored subsidy map.
 * Bindable getters read those values back for the view. Labels come either from string resources
 * read once at construction or from the incoming maps. The click methods send a tap back to the JS
 * engine, either directly by action name or through the block or handler that holds it.
 */
package au.gov.welsarix.lib.sellanor.dashboard.viewobservables

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.core.childcare.dashboard.BindingIds
import app.shared.core.childcare.dashboard.StringIds
import app.modules.base.lib.ccs.dashboard.EventBusHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class ChildDetailsViewObservable(
        val context: Context
) : BaseObservable() {
    /**
     * Resolved once from the Context at construction and reused every time the matching JS setter
     * fires.
     */
    private val subsidyTypeLabel = context.getString(StringIds.cdb_subsidy_type_label)
    private val subsidyCapLabel = context.getString(StringIds.cdb_subsidy_cap_label)
    private val absencesLabel = context.getString(StringIds.cdb_absences_label)
    private val subsidyRateLabel = context.getString(StringIds.cdb_subsidy_rate_label)
    private val subsidyHoursLabel = context.getString(StringIds.cdb_subsidised_hours_label)
    private val immunisationLabel = context.getString(StringIds.cdb_immunisation_label)
    private val schoolingDetailsLabel = context.getString(StringIds.cdb_schooling_label)

    @Bindable var name = ""
        set(value) { field = value
            // Notifying after the assignment lets a bound view re-read the new value through the
            // getter.
            notifyPropertyChanged(BindingIds.name)
        }

    @Bindable var age = ""
        set(value) { field = value
            notifyPropertyChanged(BindingIds.age)
        }

    @Bindable var crn = ""
        set(value) { field = value
            notifyPropertyChanged(BindingIds.crn)
        }

    // Values pushed from the JS context are forwarded to the displayed blocks;
    // the js* backing fields keep their initial values.
    @JsBinding(context = "dhs-ccs-dashboard", spec = "childDetails.name")
    var jsName = ""
        set(value) {
            name = value
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "childDetails.age")
    var jsAge = -1
        set(value) {
            // Age arrives as an Int and is shown as text. The initial -1 never reaches the block,
            // because a property initializer sets the backing field without running this setter.
            age = value.toString()
            // Age and CRN use literal labels, while the other blocks take theirs from string
            // resources.
            ageBlock.label = "Age"
            ageBlock.sublabel = value.toString()
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "childDetails.crn")
    var jsCrn = ""
        set(value) {
            crn = value
            crnBlock.label = "CRN"
            crnBlock.sublabel = value
        }

    // The first argument is an icon font glyph
    @Bindable val crnBlock = ChildItemBlockViewObservable("\uf007", true)
    @Bindable val ageBlock = ChildItemBlockViewObservable("\uf1fd")

    @Bindable var subsidyType = ChildItemBlockViewObservable("\uf1ae", true)

    @Bindable var subsidyCap = ChildItemBlockViewObservable("\uf012")

    @Bindable var absences = ChildItemBlockViewObservable("\uf073")

    @Bindable var subsidyRate = ChildItemBlockViewObservable("\uf541")

    @Bindable var subsidisedHours = ChildItemBlockViewObservable("\uf017")

    @Bindable var immunisationStatus = ChildItemBlockViewObservable("\uf3ed")

    /**
     * Private, so the view reaches it only through the schoolingDetails getters below and
     * schoolingDetailsClick.
     */
    private var schoolingDetailsButton = ChildItemBlockViewObservable("\uf19d")

    @Bindable var enrolmentButton = ChildItemBlockViewObservable("\uf274")

    /**
     * Has an empty glyph. Only hidden, label and onTappedMethod are set on it, in
     * jsAttendanceButton.
     */
    private var attendanceButton = ChildItemBlockViewObservable("")
    private var exemptionsButton = ActionHandler()
    /**
     * Each lookup returns the map value typed as Any, or "" when no map is stored or the key is
     * absent. For example, a map without "week" gives a subsidyWeek of "".
     */
    @get:Bindable val subsidyLabel get() = subsidyButton?.get("label") ?: ""
    @get:Bindable val subsidyAmount get() = subsidyButton?.get("amount") ?: ""
    @get:Bindable val subsidyWeek get() = subsidyButton?.get("week") ?: ""
    @get:Bindable val attendanceHidden: Boolean get() = attendanceButton.hidden
    @get:Bindable val attendanceLabel: String get() = attendanceButton.label
    @get:Bindable val enrolmentHidden: Boolean get() = enrolmentButton.hidden
    @get:Bindable val enrolmentLabel: String get() = enrolmentButton.label
    @get:Bindable val enrolmentSubLabel: String get() = enrolmentButton.sublabel
    @get:Bindable val exemptionsHidden: Boolean get() = exemptionsButton.isHidden()
    @get:Bindable val schoolingDetailsHidden: Boolean get() = schoolingDetailsButton.hidden
    /**
     * Written as a getter function, so data binding derives the schoolingDetailsLabel id from the
     * name getSchoolingDetailsLabel. jsSchoolingButton notifies that id.
     */
    @Bindable fun getSchoolingDetailsLabel(): String = schoolingDetailsButton.label
    @get:Bindable val schoolingDetailsSubLabel: String get() = schoolingDetailsButton.sublabel

    @JsBinding(context = "dhs-ccs-dashboard", spec = "childDetails.subsidyType")
    var jsSubsidyType = ""
        set(value) {
            // An empty string hides the block and leaves its sublabel blank. Any non-empty value
            // shows it with the resource label and the value as sublabel.
            subsidyType.hidden = value.isEmpty()
            subsidyType.label = subsidyTypeLabel
            subsidyType.sublabel = value
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "childDetails.subsidyCap")
    var jsSubsidyCap = ""
        set(value) {
            subsidyCap.hidden = value.isEmpty()
            subsidyCap.label = subsidyCapLabel
            subsidyCap.sublabel = value
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "childDetails.absences")
    var jsAbsences = ""
        set(value) {
            absences.hidden = value.isEmpty()
            absences.label = absencesLabel
            absences.sublabel = value
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "childDetails.subsidyRate")
    var jsSubsidyRate = ""
        set(value) {
            subsidyRate.hidden = value.isEmpty()
            subsidyRate.label = subsidyRateLabel
            subsidyRate.sublabel = value
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "childDetails.subsidisedHours")
    var jsSubsidisedHours = -1
        set(value) {
            // Visibility is not changed here. Any Int is shown as text, so 0 appears as "0".
            subsidisedHours.label = subsidyHoursLabel
            subsidisedHours.sublabel = value.toString()
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "childDetails.immunisationStatus")
    var jsImmunisationStatus = ""
        set(value) {
            immunisationStatus.hidden = value.isEmpty()
            immunisationStatus.label = immunisationLabel
            immunisationStatus.sublabel = value
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "childDetails.enrolmentButton")
    var jsEnrolmentButton : Map<String, Any>? = null
        set(value) { if (value == null) return
            enrolmentButton.hidden = value["hidden"] as Boolean
            enrolmentButton.label = value["label"] as String
            enrolmentButton.sublabel = value["subLabel"] as String
            enrolmentButton.onTappedMethod = value["onTapped"] as String
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "childDetails.lastSubsidisedWeek")
    var jsSubsidyButton : Map<String, Any>? = null
        set(value) {
            // Stored even when null, which turns all three subsidy getters into "". The three
            // notifications make the view re-read them.
            subsidyButton = value
            notifyPropertyChanged(BindingIds.subsidyLabel)
            notifyPropertyChanged(BindingIds.subsidyAmount)
            notifyPropertyChanged(BindingIds.subsidyWeek)
        }


    @JsBinding(context = "dhs-ccs-dashboard", spec = "childDetails.exemptionsButton")
    var jsExemptionsButton : Map<String, Any>? = null
        set(value) { if (value == null) return
            // The handler receives the map and a callback that dispatches a tapped action name to
            // the JS engine in the dashboard context.
            exemptionsButton.update(value) { onTapped: String ->
                EventBusHolder.holder.jsEngine().dispatchAction("dhs-ccs-dashboard", onTapped)
            }
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "childDetails.attendance")
    var jsAttendanceButton : Map<String, Any>? = null
        set(value) { if (value == null) return
            attendanceButton.hidden = value["hidden"] as Boolean
            attendanceButton.label = value["label"] as String
            attendanceButton.onTappedMethod = value["onTapped"] as String
            // Only these two ids are signalled because the bound attendance getters read hidden
            // and label. onTappedMethod is used only on click.
            notifyPropertyChanged(BindingIds.attendanceHidden)
            notifyPropertyChanged(BindingIds.attendanceLabel)
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "childDetails.schoolingDetails")
    var jsSchoolingButton : Map<String, Any>? = null
        set(value) { if (value == null) return

            // A null map is ignored. Otherwise the keys "hidden", "label", "subLabel" and
            // "onTapped" must all be present with the cast types, or the cast throws.
            schoolingDetailsButton.hidden = value["hidden"] as Boolean
            schoolingDetailsButton.label = value["label"] as String
            schoolingDetailsButton.sublabel = value["subLabel"] as String
            schoolingDetailsButton.onTappedMethod = value["onTapped"] as String
            notifyPropertyChanged(BindingIds.schoolingDetailsHidden)
            notifyPropertyChanged(BindingIds.schoolingDetailsLabel)
            notifyPropertyChanged(BindingIds.schoolingDetailsSubLabel)
        }

    /**
     * Holds the last map received by jsSubsidyButton. The subsidy getters and subsidyButtonClick
     * read it.
     */
    private var subsidyButton: Map<String, Any>?= null

    fun subsidyButtonClick() {
        // This local shadows the constructor's Context inside the method.
        val context = "dhs-ccs-dashboard"
        // Throws if no map has arrived or the map lacks a String "onTapped", because the nullable
        // lookup is cast to a non-null String.
        EventBusHolder.holder.jsEngine().dispatchAction(context, subsidyButton?.get("onTapped") as String)
    }

    fun enrolmentsButtonClicked() {
        // Tap handling goes to the block, which holds the onTappedMethod set by jsEnrolmentButton.
        enrolmentButton.buttonClick()
    }

    fun schoolingDetailsClick() {
        schoolingDetailsButton.buttonClick()
    }

    fun exemptionsButtonClick() {
        // Delegates to the handler that jsExemptionsButton configured with its dispatch callback.
        exemptionsButton.onClick()
    }

    fun attendanceButtonClick() {
        attendanceButton.buttonClick()
    }
}
