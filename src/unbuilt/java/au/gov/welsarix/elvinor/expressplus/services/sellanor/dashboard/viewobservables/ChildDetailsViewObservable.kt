/*
 * Holds the child-details part of a dashboard as a data-binding source. Values arrive through the
 * js-prefixed properties tagged with FieldDescription specs. Most of their setters copy the value
 * into a bindable property, or into a ChildItemBlockViewObservable block's label, sublabel and
 * hidden state. Bindable getters read back from those blocks or from the stored subsidy map at
 * read time. Click methods either forward to a block's buttonClick or dispatch an action name
 * through AppHost's jsEngine under the "dhs-ccs-dashboard" context.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.annotations.FieldDescription
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.AppHost
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * The context stays held after construction because bannerMessage formats its resource string on
 * every read.
 */
class ChildDetailsViewObservable(val context: Context) : BaseObservable() {

    /**
     * These labels are resolved once, when the object is constructed, and are reused by every
     * later setter call.
     */
    private val subsidyTypeLabel: String = context.getString(R.string.cdb_subsidy_type_label)
    private val subsidyCapLabel: String = context.getString(R.string.cdb_subsidy_cap_label)
    private val subsidyRateLabel: String = context.getString(R.string.cdb_subsidy_rate_label)
    private val subsidyHoursLabel: String = context.getString(R.string.cdb_subsidised_hours_label)
    private val immunisationLabel: String = context.getString(R.string.cdb_immunisation_label)

    @Bindable
    var name = ""
        set(value) {
            field = value
            // Bound views re-read name only after this notification, so the field must be written
            // first.
            notifyPropertyChanged(311)
        }
    @FieldDescription(context = "dhs-ccs-dashboard", spec = "childDetails.name")
    var jsName: String = ""
        set(value) {
            field = value
            // Assigning through name's setter, not its field, is what fires the notification, and
            // it keeps jsName and name equal.
            name = value
        }


    @Bindable
    var crn: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(109)
        }

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "childDetails.crn")
    var jsCrn: String = ""
        set(value) {
            field = value
            crn = value
            // The label is fixed text and the sublabel mirrors the value, so crn and crnBlock
            // change in the same call.
            crnBlock.label = "CRN"
            crnBlock.sublabel = value
        }

    @Bindable
    var age: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(24)
        }

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "childDetails.age")
    var jsAge: Int = -1
        set(value) {
            field = value
            // For example, jsAge = 4 gives age "4" and ageBlock sublabel "4". Until the setter
            // first runs, age stays "" rather than "-1".
            age = value.toString()
            ageBlock.label = "Age"
            ageBlock.sublabel = value.toString()
        }

    @Bindable
    val crnBlock = ChildItemBlockViewObservable("\uf007", true)
    @Bindable
    val ageBlock = ChildItemBlockViewObservable("\uf1fd")


    @Bindable
    var subsidyType = ChildItemBlockViewObservable("\uf1ae", true)
    @FieldDescription(context = "dhs-ccs-dashboard", spec = "childDetails.subsidyType")
    var jsSubsidyType: String = ""
        set(value) {
            field = value
            // An empty string hides the block, and any non-empty value shows it with the resource
            // label and the value as sublabel.
            subsidyType.hidden = value.isEmpty()
            subsidyType.label = subsidyTypeLabel
            subsidyType.sublabel = value
        }

    @Bindable
    var subsidyCap = ChildItemBlockViewObservable("\uf012")
    @FieldDescription(context = "dhs-ccs-dashboard", spec = "childDetails.subsidyCap")
    var jsSubsidyCap: String = ""
        set(value) {
            field = value
            subsidyCap.hidden = value.isEmpty()
            subsidyCap.label = subsidyCapLabel
            subsidyCap.sublabel = value
        }

    /**
     * subsidyRate is not bound directly; it only feeds the text built by bannerMessage.
     */
    private var subsidyRate = ""
        private set(value) {
            field = value
            notifyPropertyChanged(53)
        }
    @FieldDescription(context = "dhs-ccs-dashboard", spec = "childDetails.subsidyRate")
    var jsSubsidyRate: String = ""
        set(value) {
            field = value
            // This assignment goes through subsidyRate's private setter, so its notification
            // fires. bannerMessage picks up the new rate on its next read.
            subsidyRate = value
        }

    @Bindable
    var totalSubsidyRate = ChildItemBlockViewObservable("\uf541")
    @FieldDescription(context = "dhs-ccs-dashboard", spec = "childDetails.totalSubsidyRate")
    var jsTotalSubsidyRate: String = ""
        set(value) {
            field = value
            totalSubsidyRate.hidden = value.isEmpty()
            totalSubsidyRate.label = subsidyRateLabel
            totalSubsidyRate.sublabel = value
        }

    @Bindable
    var subsidisedHours = ChildItemBlockViewObservable("\uf017")
    @FieldDescription(context = "dhs-ccs-dashboard", spec = "childDetails.subsidisedHours")
    var jsSubsidisedHours: Int = -1
        set(value) {
            field = value
            subsidisedHours.label = subsidyHoursLabel
            // The sublabel is the decimal text of the int, for example 36 becomes "36".
            subsidisedHours.sublabel = value.toString()
        }

    /**
     * The map is kept as is and read lazily by subsidyLabel, subsidyAmount, subsidyWeek and
     * subsidyButtonClick, using the keys "label", "amount", "week" and "onTapped".
     */
    private var subsidyButton: Map<String, Any?>? = null
    @FieldDescription(context = "dhs-ccs-dashboard", spec = "childDetails.lastSubsidisedWeek")
    var jsSubsidyButton: Map<String, Any?>? = null
        set(value) {
            field = value
            subsidyButton = value
            // These three notifications are the only signal bound views get that the derived
            // getters below have new values, since those getters store nothing themselves.
            notifyPropertyChanged(490)
            notifyPropertyChanged(488)
            notifyPropertyChanged(492)
        }

    val subsidyLabel: String
        /**
         * A null map or a missing key shows an empty string.
         */
        @Bindable get() = subsidyButton?.get("label")?.toString() ?: ""

    val subsidyAmount: String
        /**
         * Any value type is accepted through toString, so an amount of 12.5 shows as "12.5".
         */
        @Bindable get() = subsidyButton?.get("amount")?.toString() ?: ""

    val subsidyWeek: String
        @Bindable get() = subsidyButton?.get("week")?.toString() ?: ""

    fun subsidyButtonClick() {
        // When jsEngine returns null, the let block is skipped and nothing is dispatched.
        // Otherwise the map's "onTapped" value is sent as the action name.
        AppHost.instance.jsEngine()?.let {
            val action = subsidyButton?.get("onTapped") as String
            it.dispatchAction("dhs-ccs-dashboard", action)
        }
    }

    @Bindable
    var immunisationStatus = ChildItemBlockViewObservable("\uf3ed")
    @FieldDescription(context = "dhs-ccs-dashboard", spec = "childDetails.immunisationStatus")
    var jsImmunisationStatus: String = ""
        set(value) {
            field = value
            immunisationStatus.hidden = value.isEmpty()
            immunisationStatus.label = immunisationLabel
            immunisationStatus.sublabel = value
        }

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "childDetails.shouldShowInfoBanner")
    var jsShouldShowInfoBanner: Boolean = false
        set(value) {
            field = value
            shouldShowInfoBanner = value
        }

    @Bindable
    var shouldShowInfoBanner = false
        set(value) {
            field = value
            notifyPropertyChanged(453)
        }

    val bannerMessage: Spanned
    @Bindable
    get() {
        // The rate is placed into the cdb_home_care string and parsed as HTML. On API 24 and above
        // this uses the flags overload, and below that the one-argument form.
        val text = context.getString(R.string.cdb_home_care, subsidyRate)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(text)
    }

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "childDetails.attendance")
    var jsAttendanceButton: Map<String, Any?>? = null
        set(value) {
            field = value
            // A null map is stored but leaves the block's earlier label, hidden state and tap
            // action in place. A non-null map is read through casts for "hidden" as Boolean and
            // "label" and "onTapped" as String.
            if (value == null) return

            attendanceButton.hidden = value["hidden"] as Boolean
            attendanceButton.label = value["label"] as String
            attendanceButton.setOnTappedMethod(value["onTapped"] as String)
        }
    /**
     * attendanceLabel and attendanceHidden read through to attendanceButton on each access and
     * keep no copy.
     */
    @get:Bindable
    val attendanceLabel get() = attendanceButton.label
    @get:Bindable
    val attendanceHidden get() = attendanceButton.hidden
    private var attendanceButton = ChildItemBlockViewObservable("")
    fun attendanceButtonClick() = attendanceButton.buttonClick()

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "childDetails.enrolmentButton")
    var jsEnrolmentButton: Map<String, Any?>? = null
        set(value) {
            field = value
            if (value == null) return

            // This uses the same map shape as attendance plus a "subLabel" key, spelled with a
            // capital L.
            enrolmentButton.hidden = value["hidden"] as Boolean
            enrolmentButton.label = value["label"] as String
            enrolmentButton.sublabel = value["subLabel"] as String
            enrolmentButton.setOnTappedMethod(value["onTapped"] as String)
        }
    @Bindable
    var enrolmentButton = ChildItemBlockViewObservable("\uf274")
    /**
     * Under data binding's getter naming, these functions appear to layouts as enrolmentLabel,
     * enrolmentSubLabel and enrolmentHidden.
     */
    @Bindable
    fun getEnrolmentLabel() = enrolmentButton.label
    @Bindable
    fun getEnrolmentSubLabel() = enrolmentButton.sublabel
    @Bindable
    fun getEnrolmentHidden() = enrolmentButton.hidden
    fun enrolmentsButtonClicked() = enrolmentButton.buttonClick()

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "childDetails.schoolingDetails")
    var jsSchoolingButton: Map<String, Any?>? = null
        set(value) {
            field = value
            if (value == null) return

            // Schooling details reads the same keys as enrolment. A null map again keeps the
            // previous block values.
            schoolingDetailsButton.hidden = value["hidden"] as Boolean
            schoolingDetailsButton.label = value["label"] as String
            schoolingDetailsButton.sublabel = value["subLabel"] as String
            schoolingDetailsButton.setOnTappedMethod(value["onTapped"] as String)
        }
    @Bindable
    fun getSchoolingDetailsLabel() = schoolingDetailsButton.label
    @Bindable
    fun getSchoolingDetailsSubLabel() = schoolingDetailsButton.sublabel
    @Bindable
    fun getSchoolingDetailsHidden() = schoolingDetailsButton.hidden
    private var schoolingDetailsButton: ChildItemBlockViewObservable = ChildItemBlockViewObservable("\uf19d")
    fun schoolingDetailsClick() = schoolingDetailsButton.buttonClick()

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "childDetails.absences")
    var jsAbsencesButton: Map<String, Any?>? = null
        set(value) {
            field = value
            if (value == null) return

            // Absences reads the same keys. Its label is exposed as a property getter, while its
            // sublabel and hidden state are exposed as getter functions.
            absencesButton.hidden = value["hidden"] as Boolean
            absencesButton.label = value["label"] as String
            absencesButton.sublabel = value["subLabel"] as String
            absencesButton.setOnTappedMethod(value["onTapped"] as String)
        }
    @get:Bindable
    val absencesLabel get() = absencesButton.label
    @Bindable
    fun getAbsencesSubLabel() = absencesButton.sublabel
    @Bindable
    fun getAbsencesHidden() = absencesButton.hidden
    fun absencesButtonClicked() = absencesButton.buttonClick()
    private var absencesButton: ChildItemBlockViewObservable = ChildItemBlockViewObservable("")

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "childDetails.exemptionsButton")
    var jsExemptionsButton: Map<String, Any?>? = null
        set(value) {
            // The map is only forwarded to the button model, not stored.
            if (value == null) return

            // The map goes to ButtonModel.update together with a callback. The callback's String
            // argument is dispatched as the action name, and the safe call skips dispatch when
            // jsEngine returns null.
            exemptionsButton.update(value) {
                val onTapped = it
                AppHost.instance.jsEngine()?.dispatchAction("dhs-ccs-dashboard", onTapped)
            }
        }
    /**
     * This reads ButtonModel's isHidden on each access.
     */
    @get:Bindable
    val exemptionsHidden get() = exemptionsButton.isHidden
    private var exemptionsButton = ButtonModel()
    /**
     * Clicks go straight to ButtonModel.onClick, which is where the callback given to update is
     * held.
     */
    fun exemptionsButtonClick() = exemptionsButton.onClick()

}
