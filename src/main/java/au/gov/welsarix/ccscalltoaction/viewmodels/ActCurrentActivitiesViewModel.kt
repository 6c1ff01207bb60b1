/*
 * Backs the current-activities screen: JS bindings supply a list of activity maps, a subheading
 * and a bottom-sheet picker spec. The list is wrapped into ActClickableActivityViewModel rows,
 * each indexed by its position, and pushed into the adapter. Because either the list or the
 * adapter may arrive first, each of those two setters pushes the rows when the other is already
 * present. The picker reports a chosen index or a dismissal to the JS engine, and the add button
 * delegates to the activity.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import app.common.core.main.JsEngineHolder
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.ccscalltoaction.BindingIds
import au.gov.welsarix.ccscalltoaction.CcsCallToActionActivity
import au.gov.welsarix.ccscalltoaction.ResourceIds
import au.gov.welsarix.ccscalltoaction.adapters.CurrentActivitiesAdapter
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.BottomSheetListDialog

class ActCurrentActivitiesViewModel(private val context: CcsCallToActionActivity) : BaseObservable() {
    private fun convertToMap(arg: Any?): Map<String, Any> = arg as Map<String, Any>

    /**
     * A missing activities entry becomes an empty list instead of failing the cast.
     */
    private fun convertToList(arg: Any?): List<String> = if (arg != null) { arg as List<String>} else { listOf() }

    @JsBinding(context = "dhs-ccs-cta", spec = "act.stateVm.activityList")
    var activityListDialog: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                // Only an explicit false shows the sheet: a missing or non-Boolean hidden value
                // casts to null, and null never equals false.
                if (false == value["hidden"] as? Boolean) {
                    BottomSheetListDialog.show(
                            context,
                            convertToList(value["activities"]),
                            context.getString(ResourceIds.string.cta_act_selct_activity_type),
                            { i ->
                                val engine = JsEngineHolder.engine()
                                // A selection dispatches the onTapped action with the index the
                                // dialog passes in.
                                engine.dispatchAction("dhs-ccs-cta",
                                        value["onTapped"] as String,
                                        i)
                            },
                            {
                                // Dismissal is reported separately through the didDismiss action,
                                // with no argument.
                                val engine = JsEngineHolder.engine()
                                engine.dispatchAction("dhs-ccs-cta",
                                        value["didDismiss"] as String)
                            }
                    )
                }
            }
        }

    @get:Bindable
    val isActivityDataAvailable: Boolean
        get() {
            // With no adapter attached, this reports false even if activities have already
            // arrived.
            return (adapter?.itemCount ?: 0) > 0
        }

    @Bindable
    @JsBinding(context = "dhs-ccs-cta", spec = "act.stateVm.subHeading")
    var subHeading: String? = ""
        set(value) {
            if (value != null && field != value) {
                field = value
                notifyPropertyChanged(BindingIds.subHeading)
            }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "act.stateVm.currentActivities")
    var currentActivities: List<Any>? = null
        set(value) {
            if (value != null ) {
                field = value
                // If no adapter is attached yet, the list is only stored, and the adapter setter
                // replays it later.
                adapter?.updateItems(value.mapIndexed { i, arg -> ActClickableActivityViewModel(i, convertToMap(arg)) })
                notifyPropertyChanged(BindingIds.activityDataAvailable)
            }
        }

    var adapter: CurrentActivitiesAdapter? = null
        set(value) {
            // The field is assigned before the notification, so isActivityDataAvailable reads the
            // new adapter's count.
            field = value
            val activities = currentActivities
            if (value !=null && null != activities) {
                value.updateItems(activities.mapIndexed { i, arg -> ActClickableActivityViewModel(i, convertToMap(arg))})
                notifyPropertyChanged(BindingIds.activityDataAvailable)
            }

        }

    fun onAddActivity() {
        context.onAddClicked()
    }
}
