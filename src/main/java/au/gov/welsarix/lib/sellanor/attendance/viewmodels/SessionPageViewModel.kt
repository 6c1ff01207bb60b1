/*
 * Holds the state of an attendance session page that a JS engine fills through @JsBinding
 * properties in the "dhs-ccs-attendance" context. Incoming js-prefixed values are dropped when
 * null and otherwise copied, on the main thread, into @Bindable text properties that notify data
 * binding, or turned into SessionItemViewModel rows for the adapter. Declaration data is held
 * until declarationVisible turns true, and then shown in a dialog whose buttons dispatch actions
 * back to the engine.
 */
package au.gov.welsarix.lib.sellanor.attendance.viewmodels

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.widget.DeclarationDialog
import au.gov.welsarix.jscore.annotations.JsBinding
import shared.app.core.childcare.attendance.BindingIds
import shared.app.core.childcare.attendance.support.EngineProvider
import app.common.core.childcare.subsidy.attendance.ItemConverter
import shared.app.core.childcare.attendance.support.adapters.SessionAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SessionPageViewModel (private val context: Context) : BaseObservable() {
    /**
     * Written only by jsDeclaration and read only when declarationVisible changes to true, so a
     * declaration that arrives after the flag is already true shows nothing until the flag goes
     * false and then true again.
     */
    private var declaration: Map<String, String>? = null

    var adapter: SessionAdapter? = null
        set(value) {
            field = value
            // Hands the current dispute model to each newly set adapter; disputeButton updates
            // that same object rather than replacing it.
            field?.setDispute(dispute)
        }

    @Bindable
    @JsBinding(context = "dhs-ccs-attendance", spec = "showDeclaration")
    var declarationVisible = false
        set(value) {
            // A repeated true returns here, so one dialog opens for each change from false to
            // true.
            if (field == value) return

            field = value
            if (value) {
                declaration?.let {
                    // The "html", "acceptAction" and "cancelAction" entries are cast to String, so
                    // a missing key makes the cast throw when the dialog opens or a button is
                    // pressed.
                    DeclarationDialog.showDefault(context,
                        it["html"] as String,
                        {
                            EngineProvider.instance.engine()
                                .dispatchAction("dhs-ccs-attendance", it["acceptAction"] as String)
                        },
                        {
                            EngineProvider.instance.engine()
                                .dispatchAction("dhs-ccs-attendance", it["cancelAction"] as String)
                        })
                }
            }
        }

    @JsBinding(context = "dhs-ccs-attendance", spec = "attendanceDetails.disputeActionButton")
    var disputeButton: Map<String, Any>? = null
        set(value) {
            field = value
            if (value != null) {
                // The callback passed to update takes a JS method name and dispatches it as an
                // action to the engine.
                dispute.update(value) { jsMethod ->
                    EngineProvider.instance.engine()
                        .dispatchAction("dhs-ccs-attendance", jsMethod)
                }
            }
        }

    // Values pushed from the JS engine are applied on the main thread.
    @JsBinding(context = "dhs-ccs-attendance", spec = "attendanceDetails.childCareAddress")
    var jsChildCareAddress: String? = null
        set(value) {
            // Returning on null leaves the displayed value as it was.
            value ?: return
            // The assignment runs later on the main thread, so the bound value is not yet updated
            // when this setter returns.
            GlobalScope.launch (Dispatchers.Main) {
                childCareAddress = value
            }
        }

    @JsBinding(context = "dhs-ccs-attendance", spec = "attendanceDetails.childCareName")
    var jsChildCareName: String? = null
        set(value) {
            value ?: return
            GlobalScope.launch (Dispatchers.Main) {
                childCareName = value
            }
        }

    @JsBinding(context = "dhs-ccs-attendance", spec = "attendanceDetails.childCareType")
    var jsChildCareType: String? = null
        set(value) {
            value ?: return
            GlobalScope.launch (Dispatchers.Main) {
                childCareType = value
            }
        }

    @JsBinding(context = "dhs-ccs-attendance", spec = "attendanceDetails.childName")
    var jsChildName: String? = null
        set(value) {
            value ?: return
            GlobalScope.launch (Dispatchers.Main) {
                childName = value
            }
        }

    @JsBinding(context = "dhs-ccs-attendance", spec = "declaration")
    var jsDeclaration: Map<String, String>? = null
        set(value) {
            value ?: return
            declaration = value
        }

    @JsBinding(context = "dhs-ccs-attendance", spec = "attendanceDetails.dailyData")
    var jsDetails: ArrayList<Any>? = null
        set(value) {
            value ?: return
            // If adapter is still null when this runs, the converted rows are discarded.
            GlobalScope.launch (Dispatchers.Main) {
                // Each dailyData element goes through ItemConverter and is wrapped in its own
                // SessionItemViewModel, so the adapter receives one row per element.
                adapter?.setItems(value.map {
                    SessionItemViewModel(ItemConverter.convert(it))
                })
            }
        }

    @JsBinding(context = "dhs-ccs-attendance", spec = "attendanceDetails.week")
    var jsWeek: String? = null
        set(value) {
            value ?: return
            GlobalScope.launch (Dispatchers.Main) {
                week = value
            }
        }

    @Bindable
    var childName = ""
        set(value) {
            field = value
            // Notifying with the matching BindingIds constant makes views bound to this property
            // refresh.
            notifyPropertyChanged(BindingIds.CHILD_NAME)
        }

    @Bindable
    var childCareName = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.CHILD_CARE_NAME)
        }

    @Bindable
    var childCareType = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.CHILD_CARE_TYPE)
        }

    @Bindable
    var childCareAddress = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.CHILD_CARE_ADDRESS)
        }

    @Bindable
    var week = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.WEEK)
        }

    /**
     * Not reassigned here; it is updated in place by disputeButton and shared with the adapter
     * through setDispute.
     */
    @Bindable
    var dispute = ActionHandler()
}
