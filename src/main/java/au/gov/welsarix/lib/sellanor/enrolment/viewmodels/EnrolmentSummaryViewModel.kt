/*
 * Mirrors enrolment summary state pushed from a JavaScript context into observable properties for
 * Android data binding. Values arrive through JsBinding setters that drop null and move the
 * assignment onto the main thread with a GlobalScope coroutine, where the backing property's
 * setter notifies the binding layer. Six private provider and date fields all notify the single
 * enrolmentDetails id, whose getter rebuilds styled multi-line text on every read. Regular session
 * groups reach a SessionGroupAdapter whichever arrives first, the list or the adapter. User
 * actions go back to the script through the JS bridge's dispatchAction, and the declaration flag
 * posts an event on the event bus.
 */
package au.gov.welsarix.lib.sellanor.enrolment.viewmodels

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.lib.sellanor.enrolment.adapters.SessionGroupAdapter
import au.gov.welsarix.lib.sellanor.enrolment.events.ShowDeclarationEvent

import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.core.module.res.BindingIds
import app.shared.core.module.res.services.AppServices
import shared.framework.core.lib.base.platform.conversion.convert
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel as SelectionState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EnrolmentSummaryViewModel : BaseObservable() {

    /**
     * Each bindable setter stores the value before notifying its own BindingIds entry, so bound
     * views read the new value; assigning an unchanged value still notifies.
     */
    @Bindable
    var hasSessionData = false
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.hasSessionData)
        }

    @Bindable
    var hasRegularSessions = false
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.hasRegularSessions)
        }

    @Bindable
    var hasCasualSessions = false
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.hasCasualSessions)
        }

    @Bindable
    var enrolmentStatus = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.enrolmentStatus)
        }

    @Bindable
    var childName = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.childName)
        }

    /**
     * None of these six fields is bindable by itself; each notifies enrolmentDetails, so a change
     * to any part recomputes the whole combined text.
     */
    private var providerName = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.enrolmentDetails)
        }

    private var providerType = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.enrolmentDetails)
        }

    private var providerAddress = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.enrolmentDetails)
        }

    private var educatorName = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.enrolmentDetails)
        }

    private var enrolmentStartDate = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.enrolmentDetails)
        }

    private var enrolmentEndDate = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.enrolmentDetails)
        }

    private var regularSessions: List<SessionGroupViewModel>? = null
        set(value) {
            field = value
            // A null list leaves the adapter's current data as it is; the adapter setter handles
            // the case where the list arrives before any adapter is attached.
            value?.let { adapter?.setData(it) }
        }

    private var casualSession: SessionGroupViewModel? = null
        set(value) {
            field = value
            // casualLabel's getter reads this field, so notifying that id is what refreshes the
            // label.
            notifyPropertyChanged(BindingIds.casualLabel)
        }

    public fun casualOnClick() {
        // Does nothing while no casual group has been received.
        casualSession?.onClick()
    }

    @get:Bindable
    val casualLabel: String
        get() = casualSession?.label ?: ""

    @get:Bindable
    val enrolmentDetails: SpannableStringBuilder
        get() {
            // A new builder is made on every read, so nothing accumulates between reads. Example:
            // providerName "P", educatorName "E", start "S", other parts empty, gives
            // "P\nE\n\nEnrolment start date: S", with only "P" bold.
            val sb = SpannableStringBuilder()
            val bss: SpannableString
            bss = SpannableString(providerName)
            bss.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                0,
                bss.length,
                0
            ) // make first line bold
            sb.append(bss)
            if (!TextUtils.isEmpty(providerType)) sb.append("\n" + providerType)
            if (!TextUtils.isEmpty(educatorName)) sb.append("\n" + educatorName)
            if (!TextUtils.isEmpty(providerAddress)) sb.append("\n" + providerAddress)
            // The start date line is always present, even when the date is empty, while the end
            // date line appears only when a date is set.
            sb.append("\n\nEnrolment start date: " + enrolmentStartDate)
            if (!TextUtils.isEmpty(enrolmentEndDate)) sb.append("\nEnrolment end date: " + enrolmentEndDate)
            return sb
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.hasSessionData")
    var jsHasSessionData: Boolean? = null
        set(value) {
            // A null from the script is ignored, so the last shown value stays; this setter never
            // stores into its own backing field, so reading the property always returns null.
            value ?: return
            // The assignment runs later on the main thread, after this setter has returned,
            // because the bindable setter notifies the views.
            GlobalScope.launch(Dispatchers.Main) { hasSessionData = value }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.hasRegularSessions")
    var jsHasRegularSessions: Boolean? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) { hasRegularSessions = value }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.hasCasualSessions")
    var jsHasCasualSession: Boolean? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) { hasCasualSessions = value }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.enrolmentStatus")
    var jsEnrolmentStatus: String? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) { enrolmentStatus = value }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.childName")
    var jsChildName: String? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) { childName = value }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.providerName")
    var jsProviderName: String? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) { providerName = value }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.providerType")
    var jsProviderType: String? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) { providerType = value }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.providerAddress")
    var jsProviderAddress: String? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) { providerAddress = value }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.educatorName")
    var jsEducatorName: String? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) { educatorName = value }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.enrolmentStartDate")
    var jsEnrolmentStartDate: String? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) { enrolmentStartDate = value }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.enrolmentEndDate")
    var jsEnrolmentEndDate: String? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) { enrolmentEndDate = value }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.regularSessionGroups")
    var jsRegularSessions: ArrayList<Any>? = null
        set(value) {
            value ?: return
            // Each raw item is converted on the calling thread and paired with its position, so
            // three groups get indices 0, 1 and 2; only the final assignment is posted to the main
            // thread.
            val sessions = ArrayList<SessionGroupViewModel>()
            for ((i, it) in value.withIndex()) {
                sessions.add(SessionGroupViewModel(it.convert(), i))
            }
            GlobalScope.launch(Dispatchers.Main) { regularSessions = sessions }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.casualSessionGroup")
    var casualSessionGroup: Map<String, Any?>? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) {
                // Every new map builds a fresh group with the true flag, replacing the previous
                // one and refreshing the casual label.
                casualSession = SessionGroupViewModel(value, true)
            }
        }

    /**
     * Attaching an adapter after the sessions have arrived fills it at once; setting null detaches
     * it without clearing anything.
     */
    var adapter: SessionGroupAdapter? = null
        set(value) {
            field = value
            val sessions = regularSessions
            if (sessions != null && value != null) value.setData(sessions)
        }

    /**
     * The selection model is updated in place by jsConfirmInput rather than replaced.
     */
    @Bindable
    var correct = SelectionState()

    @get:Bindable
    val correctIncorrectButton = ActionHandler()

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.confirmInput")
    var jsConfirmInput: Map<String, Any?>? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) {
                // The model hands back a method name and params, which are forwarded to the
                // enrolment context so the user's choice reaches the script.
                correct.update(value) { jsMethod, params ->
                    AppServices.services.jsBridge()
                        .dispatchAction("dhs-ccs-enrolment", jsMethod, params)
                }
            }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.enrolmentCorrectInCorrectButton")
    var jsEnrolmentCorrectInCorrectButton: Map<String, Any?>? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) {
                // The model hands back the action name for a tap, and it is dispatched to the
                // script without params.
                correctIncorrectButton.update(value) { onTapped ->
                    AppServices.services.jsBridge().dispatchAction("dhs-ccs-enrolment", onTapped)
                }
            }
        }

    /**
     * Holds the latest non-null declaration map, which jsShowDeclaration reads.
     */
    private var declaration: Map<String, String>? = null

    @JsBinding(context = "dhs-ccs-enrolment", spec = "declaration")
    var jsDeclaration: Map<String, String>? = null
        set(value) {
            value ?: return
            // Stored without switching to the main thread, so a showDeclaration that follows in
            // the same update already finds it.
            declaration = value
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "showDeclaration")
    var jsShowDeclaration: Boolean? = false
        set(value) {
            // Only a change of value acts: false to true posts once, a repeated true does nothing,
            // and null is ignored without touching the stored flag, so the flag must go back to
            // false before another true can post again.
            if (value != null && value != field) {
                field = value
                if (value == true) {
                    // If no declaration has arrived yet, the flag still becomes true but nothing
                    // is posted, and a declaration that arrives later does not post on its own.
                    declaration?.let {
                        // The event is posted from the calling thread, not from the main thread.
                        AppServices.services.eventBus().post(ShowDeclarationEvent(it))
                    }
                }
            }
        }
}
