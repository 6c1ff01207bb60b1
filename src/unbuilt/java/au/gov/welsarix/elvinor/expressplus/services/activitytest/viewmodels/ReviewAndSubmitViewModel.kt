/*
 * Holds the review-and-submit screen state for the customer and the partner, fed as lists and maps
 * through the properties tagged with FieldDescription. Each of those setters ignores null, keeps
 * the value, then assigns a second property inside a coroutine on the activity's lifecycleScope.
 * The second property's setter pushes the data into a PersonActivityAdapter, if one is attached,
 * and raises data-binding notifications. Adapters and data can arrive in either order, because
 * each adapter setter replays whatever data is already stored. Each section is shown only while
 * its total-hours block is expanded or missing and its adapter has items; the partner section also
 * needs hasPartner to be true.
 */
package au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels

import app.adapters.PersonActivityAdapter
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.lifecycleScope
import app.annotations.FieldDescription
import au.gov.welsarix.elvinor.expressplus.BR
import au.gov.welsarix.elvinor.expressplus.services.activitytest.ActivityTestActivity
import kotlinx.coroutines.launch

/**
 * The activity supplies the lifecycleScope for every deferred assignment, so that work is
 * cancelled once the activity is destroyed.
 */
class ReviewAndSubmitViewModel(private val activityTestActivity: ActivityTestActivity) :
    BaseObservable()  {

    @FieldDescription(context = "dhs-activity-test", spec = "stateVm.youActivities")
    var jsCustomerActivityList : List<Map<String,Any>>? = null
        set(value) {
            // Null is dropped, so a list that has been set cannot be cleared through this
            // property.
            if (value==null) return
            field=value
            activityTestActivity.lifecycleScope.launch {
                customerData=value
            }
        }

    private var customerData : List<Map<String,Any>>? = null
        set(value) {
            field=value
            value?.let {
                // With no adapter yet, the list is only stored, and the customerAdapter setter
                // hands it over later.
                customerAdapter?.setActivities(it)
            }
            notifyPropertyChanged(BR.customerActivityDataAvailable)
        }

    var customerAdapter: PersonActivityAdapter? = null
        set(value) {
            field = value
            // Replays both the stored activities and the stored circumstance summary into the
            // newly attached adapter.
            customerData?.let {
                customerAdapter?.setActivities(it)
            }

            customerOtherCircumstanceData?.let {
                customerAdapter?.setSummaryFromMap(it)
            }
            notifyPropertyChanged(BR.customerActivityDataAvailable)
        }

    @Bindable
    fun isCustomerActivityDataAvailable() : Boolean {
        // Missing totals count as showing. With no totals yet and 3 adapter items the result is
        // true; with totals collapsed it is false whatever the item count.
        val isTotalHourShowing = customerTotalHours?.expanded ?: true
        val adapterCountShow = (customerAdapter?.itemCount ?: 0) > 0
        return isTotalHourShowing && adapterCountShow
    }

    @FieldDescription(context = "dhs-activity-test", spec = "stateVm.partnerActivities")
    var jsPartnerActivityList : List<Map<String,Any>>? = null
        set(value) {
            if (value==null) return
            field=value
            activityTestActivity.lifecycleScope.launch {
                partnerData=value
            }
        }

    private var partnerData : List<Map<String,Any>>? = null
        set(value) {
            field=value
            value?.let {
                partnerAdapter?.setActivities(it)
            }
            notifyPropertyChanged(BR.partnerActivityDataAvailable)
        }

    var partnerAdapter: PersonActivityAdapter? = null
        set(value) {
            field = value
            partnerData?.let {
                partnerAdapter?.setActivities(it)
            }

            partnerOtherCircumstanceData?.let {
                partnerAdapter?.setSummaryFromMap(it)
            }
            notifyPropertyChanged(BR.partnerActivityDataAvailable)

        }


    @Bindable
    fun isPartnerActivityDataAvailable() : Boolean {
        // A hasPartner of null or false hides the partner section without consulting the adapter.
        return if (hasPartner == true) {
            val isTotalHourShowing = partnerTotalHours?.expanded ?: true
            val adapterCountShow = (partnerAdapter?.itemCount ?: 0) > 0
            // This return exits the function directly, not just the if branch.
            return isTotalHourShowing && adapterCountShow
        } else false
    }


    @FieldDescription(context = "dhs-activity-test", spec = "stateVm.youTotalHours")
    var customerTotalHoursJsData: Map<String, String>? = null
        set(value) {
            if (value == null) return
            field = value
            activityTestActivity.lifecycleScope.launch {
                // The trailing lambda re-raises the availability notification, so the section's
                // visibility is recomputed whenever TitleLabelValue invokes it.
                customerTotalHours =
                    TitleLabelValue(
                        "You",
                        LabelValue(value)
                    ) {
                        notifyPropertyChanged(BR.customerActivityDataAvailable)
                    }
                // customerTotalHours has no custom setter, so its change must be announced here
                // after the assignment.
                notifyPropertyChanged(BR.customerTotalHours)
            }
        }
    @Bindable
    var customerTotalHours : TitleLabelValue? = null

    @FieldDescription(context = "dhs-activity-test", spec = "stateVm.partnerTotalHours")
    var partnerTotalHoursJsData: Map<String, String>? = null
        set(value) {
            if (value == null) return
            field = value
            activityTestActivity.lifecycleScope.launch {
                partnerTotalHours =
                    TitleLabelValue(
                        "Partner",
                        LabelValue(value)
                    ) {
                        notifyPropertyChanged(BR.partnerActivityDataAvailable)
                    }
                // Same as for the customer: the plain property needs an explicit notification.
                notifyPropertyChanged(BR.partnerTotalHours)
            }
        }
    @Bindable
    var partnerTotalHours : TitleLabelValue? = null

    @FieldDescription(context = "dhs-activity-test", spec = "stateVm.youCircumstances")
    var customerCircumstancesJsData: Map<String, String>? = null
        set(value) {
            if (value == null) return
            field = value
            activityTestActivity.lifecycleScope.launch {
                // The summary goes through the private setter so it reaches the adapter, or waits
                // for it.
                customerOtherCircumstanceData=value
            }
        }

    private var customerOtherCircumstanceData : Map<String, String>? = null
        set(value) {
            field=value
            value?.let {
                customerAdapter?.setSummaryFromMap(it)
            }
            // Raised even when the adapter is absent, so bound views re-check availability.
            notifyPropertyChanged(BR.customerActivityDataAvailable)
        }

    @FieldDescription(context = "dhs-activity-test", spec = "stateVm.partnerCircumstances")
    var partnerCircumstancesJsData: Map<String, String>? = null
        set(value) {
            if (value == null) return
            field = value
            activityTestActivity.lifecycleScope.launch {
                partnerOtherCircumstanceData=value
            }
        }

    private var partnerOtherCircumstanceData : Map<String, String>? = null
        set(value) {
            field=value
            value?.let {
                partnerAdapter?.setSummaryFromMap(it)
            }
            notifyPropertyChanged(BR.partnerActivityDataAvailable)
        }

    @Bindable
    var receipt : ReceiptViewModel? = null
        set(value) {
            // Null is ignored, so once a receipt is set, receiptAvailable never returns to false.
            if (value == null) return
            field = value
            notifyPropertyChanged(BR.receipt)
            // isReceiptAvailable depends on receipt, so its binding must be refreshed too.
            notifyPropertyChanged(BR.receiptAvailable)

        }


    @Bindable
    fun isReceiptAvailable() : Boolean {
        return receipt != null
    }

    @FieldDescription(context = "dhs-activity-test", spec = "stateVm.hasPartner")
    var jsHasPartner : Boolean? = false
        set(value) {
            // Unlike the backing default of false, an incoming null leaves the previous value in
            // place.
            if (value == null) return
            field = value
            activityTestActivity.lifecycleScope.launch {
                hasPartner = value
            }
        }

    @Bindable
    var hasPartner : Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasPartner)
            // Partner visibility depends on hasPartner, so it is re-evaluated on every change.
            notifyPropertyChanged(BR.partnerActivityDataAvailable)
        }
}
