/*
 * Turns the child-details values pushed from the JavaScript layer into observable properties for
 * Android data binding. Each @JsBinding property's setter forwards the incoming value either to a
 * bindable field or into one of the ChildItemBlockViewModel blocks. For most blocks it sets a
 * fixed label and hides the block when the text is empty. Labels are read from string resources,
 * and each block's icon is read from a drawable, once while the object is built. Taps on the
 * subsidy and attendance buttons send the action name held in their maps back to the JS layer.
 */
package au.gov.welsarix.ccsdashboard.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable

import au.gov.welsarix.ccsdashboard.AppServices
import au.gov.welsarix.ccsdashboard.PropertyIds
import au.gov.welsarix.ccsdashboard.R
import au.gov.welsarix.jscore.annotations.JsBinding

class ChildDetailsViewModel(context: Context) : BaseObservable() {

    /**
     * Each of name, crn and age raises its own property-change id on every write, so bound views
     * refresh whenever a JS setter forwards a value.
     */
    @Bindable var name = ""
        set(value) { field = value; notifyPropertyChanged(PropertyIds.name) }
    @Bindable var crn = ""
        set(value) { field = value; notifyPropertyChanged(PropertyIds.crn) }
    @Bindable var age = ""
        set(value) { field = value; notifyPropertyChanged(PropertyIds.age) }
    /**
     * The blocks are created with their icons in init, and the JS setters below only change their
     * hidden, label, sublabel and action fields; they never replace a block.
     */
    @Bindable var subsidyType: ChildItemBlockViewModel
    @Bindable var subsidyCap: ChildItemBlockViewModel
    @Bindable var absences: ChildItemBlockViewModel
    @Bindable var subsidyRate: ChildItemBlockViewModel
    @Bindable var subsidisedHours: ChildItemBlockViewModel
    @Bindable var immunisationStatus: ChildItemBlockViewModel
    @Bindable var schoolingDetails: ChildItemBlockViewModel
    @Bindable var enrolmentButton: ChildItemBlockViewModel
    @Bindable private var attendanceButton: ChildItemBlockViewModel
    /**
     * Raw map from JS for the last-subsidised-week button, read through getSubsidyLabel,
     * getSubsidyAmount, getSubsidyWeek and subsidyButtonClick.
     */
    @Bindable private var subsidyButton: Map<String, Any>? = null

    @JsBinding("dhs-ccs-dashboard", "childDetails.name")
    var jsName = ""
        set(value) { name = value }
    @JsBinding("dhs-ccs-dashboard", "childDetails.age")
    var jsAge = -1
        set(value) { age = value.toString() }
    @JsBinding("dhs-ccs-dashboard", "childDetails.crn")
    var jsCrn = ""
        set(value) { crn = value }
    @JsBinding("dhs-ccs-dashboard", "childDetails.subsidyType")
    var jsSubsidyType = ""
        set(value) {
            // An empty string hides the block; any non-empty value shows it with the fixed
            // resource label above the value itself.
            subsidyType.hidden = value.isEmpty()
            subsidyType.label = subsidyTypeLabel
            subsidyType.sublabel = value
        }
    @JsBinding("dhs-ccs-dashboard", "childDetails.subsidyCap")
    var jsSubsidyCap = ""
        set(value) {
            subsidyCap.hidden = value.isEmpty()
            subsidyCap.label = subsidyCapLabel
            subsidyCap.sublabel = value
        }
    @JsBinding("dhs-ccs-dashboard", "childDetails.absences")
    var jsAbsences = ""
        set(value) {
            absences.hidden = value.isEmpty()
            absences.label = absencesLabel
            absences.sublabel = value
        }
    @JsBinding("dhs-ccs-dashboard", "childDetails.subsidyRate")
    var jsSubsidyRate = ""
        set(value) {
            subsidyRate.hidden = value.isEmpty()
            subsidyRate.label = subsidyRateLabel
            subsidyRate.sublabel = value
        }
    @JsBinding("dhs-ccs-dashboard", "childDetails.subsidisedHours")
    var jsSubsidisedHours: Int = -1
        set(value) {
            // Unlike the string-backed blocks, this setter never touches hidden, so the block
            // keeps its current visibility; a value of 0 shows as "0".
            subsidisedHours.label = subsidyHoursLabel
            subsidisedHours.sublabel = value.toString()
        }
    @JsBinding("dhs-ccs-dashboard", "childDetails.immunisationStatus")
    var jsImmunisationStatus = ""
        set(value) {
            immunisationStatus.hidden = value.isEmpty()
            immunisationStatus.label = immunisationLabel
            immunisationStatus.sublabel = value
        }
    @JsBinding("dhs-ccs-dashboard", "childDetails.enrolmentButton")
    var jsEnrolmentButton: Map<String, Any>? = null
        set(value) {
            // A null map leaves the block unchanged; otherwise hidden, label, subLabel and
            // onTapped must all be present with these types, or the casts throw.
            if (value != null) {
                enrolmentButton.hidden = value["hidden"] as Boolean
                enrolmentButton.label = value["label"] as String
                enrolmentButton.sublabel = value["subLabel"] as String
                enrolmentButton.onTappedMethod = value["onTapped"] as String
            }
        }
    @JsBinding("dhs-ccs-dashboard", "childDetails.schoolingDetails")
    var jsSchoolingButton = ""
        set(value) {
            schoolingDetails.hidden = value.isEmpty()
            schoolingDetails.label = schoolingDetailsLabel
            schoolingDetails.sublabel = value
        }
    @JsBinding("dhs-ccs-dashboard", "childDetails.attendance")
    var jsAttendanceButton: Map<String, Any?>? = null
        set(value) {
            // Same as the enrolment map but without a sublabel; a missing key or a wrong type
            // makes its cast throw.
            if (value != null) {
                attendanceButton.hidden = value["hidden"] as Boolean
                attendanceButton.label = value["label"] as String
                attendanceButton.onTappedMethod = value["onTapped"] as String
            }
        }
    @JsBinding("dhs-ccs-dashboard", "childDetails.lastSubsidisedWeek")
    var jsSubsidyButton: Map<String, Any>? = null
        set(value) { subsidyButton = value }

    /**
     * Resolved once during construction; these initialisers run in declaration order before the
     * init block.
     */
    private val subsidyTypeLabel = context.getString(R.string.cdb_subsidy_type_label)!!
    private val subsidyCapLabel = context.getString(R.string.cdb_subsidy_cap_label)!!
    private val absencesLabel = context.getString(R.string.cdb_absences_label)!!
    private val subsidyRateLabel = context.getString(R.string.cdb_subsidy_rate_label)!!
    private val subsidyHoursLabel = context.getString(R.string.cdb_subsidised_hours_label)!!
    private val immunisationLabel = context.getString(R.string.cdb_immunisation_label)!!
    private val schoolingDetailsLabel = context.getString(R.string.cdb_schooling_label)!!

    /**
     * Returns the map entry, or an empty string when no map has arrived or the key is absent; for
     * example, a map without "week" gives "".
     */
    @Bindable fun getSubsidyLabel(): Any = subsidyButton?.get("label") ?: ""
    @Bindable fun getSubsidyAmount(): Any = subsidyButton?.get("amount") ?: ""
    @Bindable fun getSubsidyWeek(): Any = subsidyButton?.get("week") ?: ""

    fun subsidyButtonClick() {
        // Needs a map with a String under "onTapped"; with no map or no such key, the cast throws
        // before anything is dispatched.
        AppServices.js.dispatchAction("dhs-ccs-dashboard", subsidyButton?.get("onTapped") as String)
    }

    /**
     * Exposes the private attendance block's state read-only, so layouts bind to these values
     * rather than to the block itself.
     */
    @get:Bindable val attendanceHidden: Boolean
        get() = attendanceButton.hidden

    @get:Bindable val attendanceLabel: String
        get() = attendanceButton.label

    fun attendanceButtonClick() {
        attendanceButton.buttonClick()
    }

    init {
        // Every block gets its icon here; attendance reuses the clock icon that subsidisedHours
        // also uses.
        subsidyType = ChildItemBlockViewModel(context.resources.getDrawable(R.drawable.cdb_child))
        subsidyCap = ChildItemBlockViewModel(context.resources.getDrawable(R.drawable.cdb_signal))
        absences = ChildItemBlockViewModel(context.resources.getDrawable(R.drawable.cdb_calendar_alt))
        subsidyRate = ChildItemBlockViewModel(context.resources.getDrawable(R.drawable.cdb_percentage))
        subsidisedHours = ChildItemBlockViewModel(context.resources.getDrawable(R.drawable.cdb_clock))
        immunisationStatus = ChildItemBlockViewModel(context.resources.getDrawable(R.drawable.cdb_user_shield))
        schoolingDetails = ChildItemBlockViewModel(context.resources.getDrawable(R.drawable.cdb_graduation_cap))
        enrolmentButton = ChildItemBlockViewModel(context.resources.getDrawable(R.drawable.cdb_calendar_check))
        attendanceButton = ChildItemBlockViewModel(context.resources.getDrawable(R.drawable.cdb_clock))
    }
}
