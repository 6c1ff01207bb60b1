/*
 * Holds the summary screen's state for a customer and a partner, filled from JS engine bindings in
 * the "dhs-activity-test" context. Each js setter takes the engine's map or list, converts
 * activity rows on the calling thread, then on the main dispatcher updates the person view model
 * and the private activity list and notifies bound properties. An adapter and its activity list
 * may arrive in either order, and each setter pushes the list into the adapter once both exist.
 * Add-button taps go back to the engine through dispatchAction. The visibility getters read
 * adapter item counts or the stored lists.
 */
package au.gov.welsarix.activitytest.viewmodels

import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.activitytest.BR
import app.shared.core.base.JsValueConverter as JsConverter
import app.common.core.main.JsEngineHolder
import app.shared.common.core.list.ItemListAdapter
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SummaryViewModel: BaseObservable() {
    @Bindable val customer = PersonSummaryViewModel()

    @Bindable val partner = PersonSummaryViewModel()

    @Bindable val customerAddButton = ActionHandler()

    @Bindable val partnerAddButton = ActionHandler()

    /**
     * The adapter may be attached before or after its list arrives; if a list is already stored,
     * it is pushed into the new adapter at once. Setting null keeps the list but drops the
     * adapter.
     */
    var customerAdapter: ItemListAdapter? = null
        set(list) {
            field = list
            if (customerActivities != null && list != null)
                field?.updateItems(customerActivities!!)
        }

    var partnerAdapter: ItemListAdapter? = null
        set(list) {
            field = list
            if (partnerActivities != null && list != null)
                field?.updateItems(partnerActivities!!)
        }

    /**
     * Storing a non-null list forwards it to any attached adapter; storing null leaves the
     * adapter's items as they were.
     */
    private var customerActivities: List<LabelValue>? = null
        set(list) {
            field = list
            if (list != null)
                customerAdapter?.updateItems(list)
        }

    private var partnerActivities: List<LabelValue>? = null
        set(list) {
            field = list
            if (list != null)
                partnerAdapter?.updateItems(list)
        }

    // Is there a button _we_ show in the summary (regardless of type)
    @Bindable
    var isCustomerEditButtonVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.customerEditButtonVisible)
        }

    // Is there a button _we_ show in the summary (regardless of type)
    @Bindable
    var isPartnerEditButtonVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.partnerEditButtonVisible)
        }

    // Emits to PersonSummaryViewModel
    @JsBinding(context = "dhs-activity-test", spec = "stateVm.you")
    var jsCustomerSummary: Map<String, Any>? = null
        set(jsData) {
            // A null map is ignored, so the current customer data stays on screen.
            jsData?.let {
                // Only the conversion runs on the caller's thread; the assignments and
                // notifications are posted to the main dispatcher, where the adapter and bound
                // views may be touched.
                val customerActivitiesList = LabelValue.fromJsList(JsConverter.getValue(it["value"]))
                GlobalScope.launch(Dispatchers.Main) {
                    customer.jsData = it
                    // The list is assigned before the notifications so that isCustomerTotalVisible
                    // and the adapter count behind isCustomerHavingActivities already reflect it.
                    customerActivities = customerActivitiesList
                    notifyPropertyChanged(BR.customerHavingActivities)
                    notifyPropertyChanged(BR.customerActivities)
                    notifyPropertyChanged(BR.customerTotalVisible)
                }
            }
        }

    // Emits to PersonSummaryViewModel
    @JsBinding(context = "dhs-activity-test", spec = "stateVm.partner")
    var jsPartnerSummary: Map<String, Any>? = null
        set(jsData) {
            jsData?.let {
                val partnerActivitiesList = LabelValue.fromJsList(JsConverter.getValue(it["value"]))
                GlobalScope.launch(Dispatchers.Main) {
                    partner.jsData = it
                    partnerActivities = partnerActivitiesList
                    notifyPropertyChanged(BR.partnerHavingActivities)
                    notifyPropertyChanged(BR.partnerActivities)
                    notifyPropertyChanged(BR.partnerTotalVisible)
                }
            }
        }

    // Underpins activityTypesList
    @JsBinding(context = "dhs-activity-test", spec = "stateVm.listOfActivityTypes")
    var jsActivityTypes: ArrayList<String>? = null
        set(list) {
            // A null list is ignored; otherwise the bullet text is rebuilt on the main thread.
            list?.let {
                GlobalScope.launch(Dispatchers.Main) {
                    this@SummaryViewModel.activityTypes = list
                    notifyPropertyChanged(BR.activityTypesList)
                }
            }
        }

    // Emits to ActionHandler
    @JsBinding(context = "dhs-activity-test", spec = "stateVm.youAddButton")
    var jsCustomerAddButton: Map<String, Any>? = null
        set(buttonData) {
            buttonData?.let { data ->
                GlobalScope.launch(Dispatchers.Main) {
                    // The callback receives the action name from the button data and sends it to
                    // the engine in the same context.
                    customerAddButton.update(data, { onTapped: String ->
                        JsEngineHolder.engine().dispatchAction("dhs-activity-test", onTapped)
                    })
                }
            }
        }

    // Emits to ActionHandler
    @JsBinding(context = "dhs-activity-test", spec = "stateVm.partnerAddButton")
    var jsPartnerAddButton: Map<String, Any>? = null
        set(buttonData) {
            buttonData?.let { data ->
                GlobalScope.launch(Dispatchers.Main) {
                    partnerAddButton.update(data, { onTapped: String ->
                        JsEngineHolder.engine().dispatchAction("dhs-activity-test", onTapped)
                    })
                }
            }
        }

    @get:Bindable
    val activityTypesList: String
        get() = activityTypes?.map { "•\t\t$it" }?.reduceOrNull { acc: String, a: String -> "$acc\n$a" }?: ""

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.isCustomerEditIconVisible")
    var jsIsCustomerEditIconVisible: Boolean? = false
        set(value) {
            // A null from the engine hides the edit button.
            this.isCustomerEditButtonVisible = value?: false
            notifyPropertyChanged(BR.customerEditButtonVisible)
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.isPartnerEditIconVisible")
    var jsIsPartnerEditIconVisible: Boolean? = jsIsCustomerEditIconVisible
        set(value) {
            this.isPartnerEditButtonVisible = value?: false
            notifyPropertyChanged(BR.partnerEditButtonVisible)
        }

    private var activityTypes: List<String>? = null

    @Bindable
    fun isCustomerHavingActivities(): Boolean {
        // Read as (itemCount ?: 0) > 0, because elvis binds tighter than the comparison; no
        // adapter counts as no activities.
        return (customerAdapter?.itemCount?: 0 > 0)
    }

    @Bindable
    fun isCustomerTotalVisible(): Boolean {
        // A total shows for two or more rows, or for one row with a non-empty value; a single row
        // whose value is "" gives false, and a null list gives false.
        return customerActivities?.let {
            if (it.isEmpty()) return false
            if (it.size > 1) return true
            return !TextUtils.isEmpty(it[0].value)
        } ?: false
    }

    @Bindable
    fun isPartnerHavingActivities(): Boolean {
        return (partnerAdapter?.itemCount?: 0 > 0)
    }

    @Bindable
    fun isPartnerTotalVisible(): Boolean {
        // Same rule as the customer total, applied to the partner list.
        return partnerActivities?.let {
            if (it.isEmpty()) return false
            if (it.size > 1) return true
            return !TextUtils.isEmpty(it[0].value)
        } ?: false
    }
}
