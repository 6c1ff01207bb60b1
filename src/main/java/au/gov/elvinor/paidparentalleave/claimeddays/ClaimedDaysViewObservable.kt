/*
 * Turns loosely typed data pushed under string keys into LiveData for the claimed days screen.
 * Period maps from FutureFlexiDays become ClaimedPeriod objects, and their count also decides the
 * no-periods visibility. Payment maps from FlexiDaysPaid are filtered to visible entries and
 * become PaidDayItem rows. A boolean key drives the next and cancel controls through setVisible
 * from NextCancelViewObservable.
 */
package au.gov.elvinor.paidparentalleave.claimeddays

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.elvinor.paidparentalleave.NextCancelViewObservable
import au.gov.elvinor.paidparentalleave.PaidParentalLeaveViewModel
import bridge.observer.JsObservable
import app.modules.ppl.core.model.ClaimedPeriod
import app.modules.ppl.core.model.PaidDayItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class ClaimedDaysViewObservable(viewModel: PaidParentalLeaveViewModel) :
    NextCancelViewObservable(viewModel), JsObservable {
    /**
     * Starts as an empty string rather than null, so the bound text is blank until a value is
     * posted.
     */
    private val daysLeftToClaim = MutableLiveData("")
    val daysLeftToClaimLive: LiveData<String> get() = daysLeftToClaim

    private val periods: MutableLiveData<List<ClaimedPeriod>> = MutableLiveData()
    val periodsLive: LiveData<List<ClaimedPeriod>> get() = periods

    private val flexiDaysPaid: MutableLiveData<List<PaidDayItem>> = MutableLiveData()
    val flexiDaysPaidLive: LiveData<List<PaidDayItem>> get() = flexiDaysPaid

    /**
     * Starts VISIBLE, so the no-periods view shows until the first periods update.
     */
    private val noPeriodsVisibility: MutableLiveData<Int> = MutableLiveData(View.VISIBLE)
    fun getNoPeriodsVisibilityLive(): LiveData<Int> {
        return noPeriodsVisibility
    }

    val addFlexiDaysButton: ActionHandler = ActionHandler()

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserve("daysLeftToClaim") { value: String? -> daysLeftToClaim.postValue(value) },
            viewObserve("FutureFlexiDays") { periods: List<Map<String, String>>? -> updatePeriods(periods) },
            viewObserve("FlexiDaysPaid") { payments: List<Map<String, Any>>? -> updateFlexiDaysPaid(payments) },
            viewObserve("isNextAndCancelVisible") { visible: Boolean? -> updateNextCancelVisibility(visible) },
            viewObserveButtonDispatchAction("addFlexiDaysButton", addFlexiDaysButton)
        )
    }

    /**
     * Null data yields an empty list. A missing or null status, description or onTapped becomes an
     * empty string, so a ClaimedPeriod built here never receives null. For example, an entry with
     * only a description gives status "" and onTapped "", and the fragment still makes that tile
     * tappable. An empty result posts VISIBLE for the no-periods view, and any other result posts
     * GONE.
     */
    fun updatePeriods(data: List<Map<String, Any>>?) {
        val claimedPeriods: MutableList<ClaimedPeriod> = ArrayList()

        if (data != null) {
            var status: String
            var description: String
            var onTapped: String

            for(entry in data){
                status = if(entry["status"] != null) entry["status"] as String? ?: ""  else ""
                description =  if(entry["description"] != null) entry["description"] as String? ?: ""  else ""
                onTapped = if(entry["onTapped"] != null) entry["onTapped"] as String? ?: ""  else ""
                claimedPeriods.add(ClaimedPeriod(status, description, onTapped))
            }
        }
        periods.postValue(claimedPeriods)

        noPeriodsVisibility.postValue(if (claimedPeriods.isEmpty()) View.VISIBLE else View.GONE)
    }

    /**
     * Only entries whose hidden value equals false are kept. A missing hidden key gives null,
     * which is not false, so that entry is dropped as well. For example, both hidden=true and an
     * absent hidden are skipped. Null data posts an empty list, which the fragment shows as a
     * placeholder row.
     */
    fun updateFlexiDaysPaid(data: List<Map<String, Any>>?){
        val flexiDaysPaidItems = ArrayList<PaidDayItem>()
        if (data != null) {
            for(entry in data) {
                val hidden = entry["hidden"]
                if(hidden == false) {
                    val label = entry["label"] as String
                    val value = entry["value"] as String
                    flexiDaysPaidItems.add(PaidDayItem(label, value))
                }
            }
        }

        flexiDaysPaid.postValue(flexiDaysPaidItems)
    }

    /**
     * Null and false both hide the controls; only true shows them.
     */
    fun updateNextCancelVisibility(visible: Boolean?) {
        setVisible( visible != null && visible == true )
    }
}
