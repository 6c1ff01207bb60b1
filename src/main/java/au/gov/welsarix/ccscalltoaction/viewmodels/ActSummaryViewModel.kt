/*
 * Combines the customer and partner activity summaries with the list of activity types pushed from
 * the dhs-ccs-cta JS context. Each summary map feeds a person view model and the label/value rows
 * of an adapter. An adapter can be attached before or after its data, because both setters refill
 * the rows from whatever is already present. The visibility flags come from the adapters' item
 * counts and the people's totals, so each summary update notifies them.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import android.text.TextUtils
import au.gov.welsarix.ccscalltoaction.BR
import au.gov.welsarix.ccscalltoaction.adapters.LabelValueAdapter
import au.gov.welsarix.jscore.annotations.JsBinding

class ActSummaryViewModel : BaseObservable() {

    @Bindable val customer = ActPersonSummaryViewModel()
    @Bindable val partner = ActPersonSummaryViewModel()

    var customerAdapter: LabelValueAdapter? = null
        set(value) {
            // Attaching an adapter loads rows from any customer summary already received. It does
            // not notify the visibility flags.
            field = value
            val jsData = customerSummary
            if (jsData != null)
                customerAdapter?.updateItems(ActLabelValue.fromJsList(convertValue(jsData["value"])))
        }

    var partnerAdapter: LabelValueAdapter? = null
        set(value) {
            // Same as the customer adapter, but fed from the partner summary.
            field = value
            val jsData = partnerSummary
            if (jsData != null)
                partnerAdapter?.updateItems(ActLabelValue.fromJsList(convertValue(jsData["value"])))
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "act.stateVm.listOfActivityTypes")
    var activityTypes: ArrayList<String>? = null
        set(value) {
            // A null list is ignored, so the previous bullet text is kept.
            if (value != null) {
                field = value
                notifyPropertyChanged(BR.activityTypesList)
            }
        }

    @get:Bindable
    val activityTypesList: String
        get() = activityTypes?.map { "\u2022\t\t$it" }?.joinToString("\n") ?: ""

    @get:Bindable
    val isCustomerHavingActivities: Boolean
        get() = (if (customerAdapter == null) 0 else customerAdapter!!.itemCount) > 0

    @get:Bindable
    val isCustomerTotalVisible: Boolean
        get() = isCustomerHavingActivities && !TextUtils.isEmpty(customer.total?.value)

    @get:Bindable
    val isPartnerHavingActivities: Boolean
        get() = (if (partnerAdapter == null) 0 else partnerAdapter!!.itemCount) > 0

    @get:Bindable
    val isPartnerTotalVisible: Boolean
        get() = isPartnerHavingActivities && !TextUtils.isEmpty(partner.total?.value)

    @JsBinding(context = "dhs-ccs-cta", spec = "act.stateVm.you")
    var customerSummary: Map<String, Any?>? = null
        set(value) {
            // The field is stored even when null, but only non-null data updates the person, the
            // rows and the flags.
            field = value
            if (value != null) {
                customer.jsData = value
                // The rows and the person's total are updated before the notifications, because
                // the flag getters read both.
                customerAdapter?.updateItems(ActLabelValue.fromJsList(convertValue(value["value"])))
                notifyPropertyChanged(BR.customer)
                notifyPropertyChanged(BR.customerHavingActivities)
                notifyPropertyChanged(BR.customerTotalVisible)
            }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "act.stateVm.partner")
    var partnerSummary: Map<String, Any?>? = null
        set(value) {
            // Mirrors the customer summary for the partner: only non-null data updates the rows
            // and flags.
            field = value
            if (value != null) {
                partner.jsData = value
                partnerAdapter?.updateItems(ActLabelValue.fromJsList(convertValue(value["value"])))
                notifyPropertyChanged(BR.partner)
                notifyPropertyChanged(BR.partnerHavingActivities)
                notifyPropertyChanged(BR.partnerTotalVisible)
            }
        }

    /**
     * A null value passes through as null, which fromJsList turns into an empty list.
     */
    private fun convertValue(value: Any?): Collection<Map<String, String>>? {
        @Suppress("UNCHECKED_CAST")
        return value as Collection<Map<String, String>>?
    }
}
