/*
 * Mirrors state from a JS engine module into bindable fields for a session page. JsBinding setters
 * receive each value, switch to the UI thread with launch(UI) for the text fields and the session
 * list, and then write bindable properties that notify the layout. The declaration map must arrive
 * before declarationVisible turns true, because the dialog opens only when a stored declaration
 * exists. The dispute button state is shared with the adapter, and its actions, like the dialog's
 * accept and cancel, are dispatched back to the same module.
 */
package au.gov.welsarix.ccsattendance.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import au.gov.welsarix.ccsattendance.AppJsEngineHolder
import au.gov.welsarix.ccsattendance.JsMapConverter
import au.gov.welsarix.ccsattendance.PropertyIds
import au.gov.welsarix.ccsattendance.adapters.SessionListAdapter
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.DeclarationDialog
import au.gov.welsarix.widget.button.ButtonState
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class SessionPageViewModel(private val context: Context) : BaseObservable() {

    @Bindable
    var childName: String = ""
        set(value) { field = value; notifyPropertyChanged(PropertyIds.childName) }
    @Bindable
    var childCareName: String = ""
        set(value) { field = value; notifyPropertyChanged(PropertyIds.childCareName) }
    @Bindable
    var childCareType: String = ""
        set(value) { field = value; notifyPropertyChanged(PropertyIds.childCareType) }
    @Bindable
    var childCareAddress: String = ""
        set(value) { field = value; notifyPropertyChanged(PropertyIds.childCareAddress) }
    @Bindable
    var week: String = ""
        set(value) { field = value; notifyPropertyChanged(PropertyIds.week) }
    /**
     * Never reassigned: disputeButton updates this instance in place, so the adapter bound in the
     * adapter setter keeps seeing current state.
     */
    @Bindable
    var dispute: ButtonState = ButtonState()

    @Bindable
    @JsBinding(moduleName = "dhs-ccs-attendance", propertyPath = "showDeclaration")
    var declarationVisible: Boolean = false
        set(value) {
            // The dialog opens only on a change from false to true; pushing true again while
            // already true does not reopen it.
            if (field != value) {
                field = value
                if (field) {
                    // If no declaration is stored yet, nothing is shown but the field stays true,
                    // so the dialog appears only after visibility goes false and then true again.
                    declaration?.let {
                        // Accept and cancel dispatch the action names stored under acceptAction
                        // and cancelAction in the declaration map.
                        DeclarationDialog.instance.show(
                                context,
                                it["html"] as String,
                                { AppJsEngineHolder.instance.engine()
                                        .dispatchAction("dhs-ccs-attendance", it["acceptAction"] as String) },
                                { AppJsEngineHolder.instance.engine()
                                        .dispatchAction("dhs-ccs-attendance", it["cancelAction"] as String) }
                        )
                    }
                }
            }
        }

    // Values pushed from the JS engine are applied on the UI thread.
    @JsBinding(moduleName = "dhs-ccs-attendance", propertyPath = "attendanceDetails.dailyData")
    var jsDetails: ArrayList<Any>? = null
        set(value) {
            if (value != null) {
                // Each raw item is converted to a map and wrapped in a SessionItemViewModel; if no
                // adapter is set when this runs, the list is dropped and not replayed later.
                launch(UI) { adapter?.setItems(value.map {
                    SessionItemViewModel(JsMapConverter.convert(it))
                })
                }
            }
        }

    @JsBinding(moduleName = "dhs-ccs-attendance", propertyPath = "attendanceDetails.childName")
    var jsChildName: String? = null
        set(value) {
            // A null push is ignored, so the previous text stays on screen; the same holds for the
            // setters below.
            if (value != null) { launch(UI) { childName = value } }
        }

    @JsBinding(moduleName = "dhs-ccs-attendance", propertyPath = "attendanceDetails.childCareName")
    var jsChildCareName: String? = null
        set(value) {
            if (value != null) { launch(UI) { childCareName = value } }
        }

    @JsBinding(moduleName = "dhs-ccs-attendance", propertyPath = "attendanceDetails.childCareType")
    var jsChildCareType: String? = null
        set(value) {
            if (value != null) { launch(UI) { childCareType = value } }
        }

    @JsBinding(moduleName = "dhs-ccs-attendance", propertyPath = "attendanceDetails.childCareAddress")
    var jsChildCareAddress: String? = null
        set(value) {
            if (value != null) { launch(UI) { childCareAddress = value } }
        }

    @JsBinding(moduleName = "dhs-ccs-attendance", propertyPath = "attendanceDetails.week")
    var jsWeek: String? = null
        set(value) {
            if (value != null) { launch(UI) { week = value } }
        }

    @JsBinding(moduleName = "dhs-ccs-attendance",
            propertyPath = "attendanceDetails.disputeActionButton")
    var disputeButton: Map<String, Any>? = null
        set(value) {
            // The field stores null too, but a null leaves the shared button state unchanged.
            field = value
            if (value != null) {
                // Whatever action name update passes to the callback is dispatched to the module.
                dispute.update(value) { AppJsEngineHolder.instance.engine().dispatchAction("dhs-ccs-attendance", it) }
            }
        }

    @JsBinding(moduleName = "dhs-ccs-attendance", propertyPath = "declaration")
    var jsDeclaration: Map<String, String>? = null
        set(value) { if (value != null) { declaration = value } }
    var adapter: SessionListAdapter? = null
        set(value) { field = value; field?.let { f -> f.bindDispute(dispute) } }

    /**
     * Read only by the declarationVisible setter when the dialog is opened.
     */
    private var declaration: Map<String, String>? = null


}
