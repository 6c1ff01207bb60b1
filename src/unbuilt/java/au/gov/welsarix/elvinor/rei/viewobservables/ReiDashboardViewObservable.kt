/*
 * Holds the display state of a dashboard card as LiveData that views observe: visibility values
 * using View constants, and formatted texts. Construction posts a reset state through clear.
 * update takes a ReiDashboardData, hides the header, shows the body, and fills the amount, date
 * range, effective date and working status, hiding each row whose data is missing. Dates go
 * through formatDate, which converts from the API date format to the display format. Every write
 * uses postValue, so it can be made from any thread and reaches observers later on the main
 * thread; observe attaches the object to a lifecycle owner.
 */
package au.gov.welsarix.elvinor.rei.viewobservables

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.core.common.features.rei.dashboard.data.model.ReiDashboardData
import app.core.common.features.util.dates.DateFormats
import app.core.common.support.logging.Logger
import ui.observable.ViewObservable
import java.text.NumberFormat
import java.util.Locale

class ReiDashboardViewObservable(context: Context) : ViewObservable {
    /**
     * Each MutableLiveData is written only inside this class and is also exposed through a
     * LiveData-typed property that refers to the same object, so observers get read-only access.
     */
    val headerVisibility = MutableLiveData<Int>()
    val headerVisibilityData: LiveData<Int> = headerVisibility

    val bodyVisibility = MutableLiveData<Int>()
    val bodyVisibilityData: LiveData<Int> = bodyVisibility

    val contentVisibility: MutableLiveData<Int> = MutableLiveData<Int>()
    val contentVisibilityData: LiveData<Int> = contentVisibility

    val amountText: MutableLiveData<String> = MutableLiveData<String>()
    val amountTextData: LiveData<String> = amountText

    val amountVisibility: MutableLiveData<Int> = MutableLiveData<Int>()
    val amountVisibilityData: LiveData<Int> = amountVisibility

    val rangeText: MutableLiveData<String> = MutableLiveData<String>()
    val rangeTextData: LiveData<String> = rangeText

    val rangeVisibility: MutableLiveData<Int> = MutableLiveData<Int>()
    val rangeVisibilityData: LiveData<Int> = rangeVisibility

    val dateText: MutableLiveData<String> = MutableLiveData<String>()
    val dateTextData: LiveData<String> = dateText

    val dateVisibility: MutableLiveData<Int> = MutableLiveData<Int>()
    val dateVisibilityData: LiveData<Int> = dateVisibility

    val statusText: MutableLiveData<String> = MutableLiveData<String>()
    val statusTextData: LiveData<String> = statusText

    /**
     * Posting the reset state here means observers see a header-only layout with empty texts
     * before the first update arrives.
     */
    init {
        clear()
    }

    /**
     * Registers this object with the owner's lifecycle so the ON_RESUME handler is called, and
     * returns this so the call can be chained after construction.
     */
    fun observe(lifecycleOwner: LifecycleOwner): ReiDashboardViewObservable {
        lifecycleOwner.lifecycle.addObserver(this)
        return this
    }

    companion object

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
    }

    fun resetVisibility() {
        headerVisibility.postValue(View.VISIBLE)
        bodyVisibility.postValue(View.GONE)
        contentVisibility.postValue(View.GONE)
        amountVisibility.postValue(View.VISIBLE)
        rangeVisibility.postValue(View.VISIBLE)
        dateVisibility.postValue(View.VISIBLE)
    }

    fun clear() {
        resetVisibility()
        amountText.postValue("")
        rangeText.postValue("")
        dateText.postValue("")
        statusText.postValue("")
    }

    /**
     * With null data only the three section visibilities change (header gone, body shown, content
     * gone); the row texts and row visibilities keep whatever was posted before.
     */
    fun update(data: ReiDashboardData?) {
        Logger.tag("ReiDashboardViewObservable").debug("updateLiveData")
        //Check data is existed
        if (data != null) {
            //check and update amount of money
            val amountValue = data.amount
            if (amountValue == null) {
                amountVisibility.postValue(View.GONE)
            } else {
                amountVisibility.postValue(View.VISIBLE)
                //Hardcoded currency format
                val formatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale("en", "US"))
                val formattedCurrency = formatter.format(amountValue)
                amountText.postValue(formattedCurrency)
            }

            //check and update date range
            val startDate = data.dateRange.startDate
            val endDate = data.dateRange.endDate
            // Both ends are needed; if either is missing, the row is hidden and rangeText keeps
            // its previous value.
            if (startDate != null && endDate != null) {
                rangeVisibility.postValue(View.VISIBLE)
                rangeText.postValue("${formatDate(startDate)} to ${formatDate(endDate)}")
            } else {
                rangeVisibility.postValue(View.GONE)
            }

            //check and update Effective date
            val valueOfDate = data.effectiveDate

            if (valueOfDate == null) {
                dateVisibility.postValue(View.GONE)
            } else {
                dateVisibility.postValue(View.VISIBLE)
                dateText.postValue(formatDate(valueOfDate))
            }

            //check working
            statusText.postValue(if (data.isWorking) "Working" else "Not working")
        }
        headerVisibility.postValue(View.GONE)
        bodyVisibility.postValue(View.VISIBLE)
        contentVisibility.postValue(if (data == null) View.GONE else View.VISIBLE)
    }

    /**
     * Any parse or format failure is logged and shown as Not given, so a visible date row never
     * throws on bad input.
     */
    fun formatDate(rawDate: String): String {
        val formattedDate: String = try {
            // Step1 Converting the date from string to Date format
            val convertStringToDate = DateFormats.API_DATE_FORMAT.parse(rawDate)
            // Step2 Converting the date from Date  to String format
            DateFormats.DISPLAY_DATE_FORMAT.format(convertStringToDate).toString()
        } catch (e: Exception) {
            Logger.tag("ReiDashboardViewObservable").error(e, "getDateString")
            "Not given"
        }
        return formattedDate
    }

}
