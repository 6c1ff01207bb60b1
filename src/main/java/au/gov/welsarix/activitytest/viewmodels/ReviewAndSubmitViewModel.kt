/*
 * Holds the state of a review-and-submit screen for a customer and an optional partner, filled
 * from JavaScript-bound properties. Each JsBinding setter drops null, then on the main dispatcher
 * stores the value, passes it to the matching ActivityAdapter if one is set, and notifies data
 * binding. Lists and circumstance maps are also kept in private fields, so an adapter set later is
 * given whatever arrived before it. Either arrival order therefore works. The availability flags
 * combine the partner flag, the expanded state of the total-hours row and the adapter's item
 * count.
 */
package au.gov.welsarix.activitytest.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.activitytest.BR
import au.gov.welsarix.activitytest.adapters.ActivityAdapter
import au.gov.welsarix.jscore.annotations.JsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReviewAndSubmitViewModel : BaseObservable() {

    @Bindable
    var receipt: ReceiptViewModel? = null
        set(value) { // a null value is ignored, so an existing receipt is never cleared

            if (value == null)
                return

            field = value

            this.notifyPropertyChanged(BR.receipt)
            // receiptAvailable is computed from receipt, so both must be notified; once a receipt
            // is set it stays available.
            this.notifyPropertyChanged(BR.receiptAvailable)
        }

    @get:Bindable
    val isReceiptAvailable: Boolean
        get() = receipt != null

    @Bindable
    var customerTotalHours: TitleLabelValue? = null

    @Bindable
    var partnerTotalHours: TitleLabelValue? = null

    var customerAdapter: ActivityAdapter? = null
        set(value) {
            field = value
            // Replays cached JS data into the new adapter; when value is null the safe calls skip
            // the assignment.
            customerData?.apply {
                value?.items = this
            }
            customerOtherCircumstanceData?.apply {
                value?.otherCircumstanceData = this
            }
            // Customer availability reads the adapter's item count, so replacing the adapter can
            // change it.
            notifyPropertyChanged(BR.customerActivityDataAvailable)
        }

    var partnerAdapter: ActivityAdapter? = null
        set(value) {
            field = value
            partnerData?.apply {
                value?.items = this
            }
            partnerOtherCircumstanceData?.apply {
                value?.otherCircumstanceData = this
            }
            notifyPropertyChanged(BR.partnerActivityDataAvailable)
        }

    /**
     * These caches are written only inside main-dispatcher coroutines and are read back when an
     * adapter is attached.
     */
    private var customerData: List<Map<String, Any>>? = null
    private var customerOtherCircumstanceData: Map<String, String>? = null
    private var partnerData: List<Map<String, Any>>? = null
    private var partnerOtherCircumstanceData: Map<String, String>? = null

    /**
     * Nullable; isPartnerActivityDataAvailable treats null as false.
     */
    @Bindable
    var hasPartner: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasPartner)
            // Partner availability depends on this flag, so it is notified as well.
            notifyPropertyChanged(BR.partnerActivityDataAvailable)
        }

    @Bindable
    fun isCustomerActivityDataAvailable() = (customerTotalHours?.expanded ?: true) && (customerAdapter?.itemCount ?: 0 > 0)

    @Bindable
    fun isPartnerActivityDataAvailable() = (hasPartner ?: false) && (partnerTotalHours?.expanded ?: true) && (partnerAdapter?.itemCount ?: 0 > 0)


    /*
        The code bellow will: watches js for changes, when js data is changed, it gets transformed then set.
        Setting these value will act as the notify change; one of them changes - this view model /screen will be updated.
     */
    @JsBinding(context = "dhs-activity-test", spec = "stateVm.hasPartner")
    var jsHasPartner: Boolean? = false
        set(value) {
            // Null from JS is ignored, so hasPartner keeps its last value.
            if (value == null) return

            // The update runs later on the main thread, not inside this setter, and the value goes
            // to hasPartner, whose setter notifies.
            GlobalScope.launch(Dispatchers.Main) {
                hasPartner = value
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.partnerActivities")
    var jsPartnerActivityList: List<Map<String, Any>>? = null
        set(value) {
            if (value == null) return

            GlobalScope.launch(Dispatchers.Main) {
                // Cached first so that an adapter attached afterwards still receives this list.
                partnerData = value

                partnerAdapter?.run {
                    items = value
                }

                notifyPropertyChanged(BR.partnerActivityDataAvailable)
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.youActivities")
    var jsCustomerActivityList: List<Map<String, Any>>? = null
        set(value) {
            // Same pattern as the partner list, but for the customer list and customer
            // availability.
            if (value == null) return

            GlobalScope.launch(Dispatchers.Main) {
                customerData = value
                customerAdapter?.run {
                    items = value
                }

                notifyPropertyChanged(BR.customerActivityDataAvailable)
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.youTotalHours")
    var customerTotalHoursJsData: Map<String, String>? = null
        set(value) {
            if (value == null) return

            GlobalScope.launch(Dispatchers.Main) {

                // The trailing lambda given to TitleLabelValue notifies customer availability,
                // which reads this object's expanded state.
                customerTotalHours = TitleLabelValue(
                    "You",
                    LabelValue(value)) {
                    notifyPropertyChanged(BR.customerActivityDataAvailable)
                }

                // customerTotalHours has a plain setter, so its change has to be notified here.
                this@ReviewAndSubmitViewModel.notifyPropertyChanged(BR.customerTotalHours)
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.partnerTotalHours")
    /**
     * @partnerTotalHoursJsData: as "partnerTotalHoursJsData" js binding value changed, it needs some process to format into LabelValue, which will then update the view;
     */
    var partnerTotalHoursJsData: Map<String, String>? = null
        set(value) {
            if (value == null) return

            GlobalScope.launch(Dispatchers.Main) {

                // Builds a new TitleLabelValue on every JS update, replacing the previous one and
                // its expanded state.
                partnerTotalHours = TitleLabelValue(
                    "Partner",
                    LabelValue(value)) {
                    notifyPropertyChanged(BR.partnerActivityDataAvailable)
                }

                this@ReviewAndSubmitViewModel.notifyPropertyChanged(BR.partnerTotalHours)
            }
        }

    /**
     * Person's circumstances
     */
    @JsBinding(context = "dhs-activity-test", spec = "stateVm.youCircumstances")
    var customerCircumstancesJsData: Map<String, String>? = null
        set(value) {
            if (value == null) return

            GlobalScope.launch(Dispatchers.Main) {
                // Kept for replay into an adapter set later, like the activity lists.
                customerOtherCircumstanceData = value
                customerAdapter?.run {
                    otherCircumstanceData = value
                }

                notifyPropertyChanged(BR.customerActivityDataAvailable)
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.partnerCircumstances")
    var partnerCircumstancesJsData: Map<String, String>? = null
        set(value) {
            if (value == null) return

            GlobalScope.launch(Dispatchers.Main) {
                // Mirrors the customer circumstances setter for the partner side.
                partnerOtherCircumstanceData = value
                partnerAdapter?.run {
                    otherCircumstanceData = value
                }

                notifyPropertyChanged(BR.partnerActivityDataAvailable)
            }
        }
}
