/*
 * Connects scripted view-model properties to the time-slot booking screen: it shows either an
 * empty-state view or the slot list, builds a day-by-day date list from a start and end value, and
 * passes list selections in and taps out. Property changes arrive through the callbacks returned
 * by getPropertiesToObserve. Date data flows through updateDateInput, then buildDates, then
 * refreshDatesAdapter. Slot selections are pushed into selectionSubject, which the
 * TimeSlotsAdapter reads. Clicks are collected between the ON_CREATE and ON_DESTROY lifecycle
 * callbacks.
 */
package au.gov.welsarix.appointments.viewobservables

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import au.gov.welsarix.appointments.AppointmentsViewModel
import au.gov.welsarix.appointments.adapter.DatesAdapter
import au.gov.welsarix.appointments.adapter.TimeSlotsAdapter

import common.mobile.lib.core.date.DateInput
import common.mobile.lib.core.date.DateItem
import shared.app.core.appointments.ErrorReporter
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import common.mobile.lib.ui.selection.MultiSelectArray

import io.reactivex.functions.Consumer

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import io.reactivex.subjects.BehaviorSubject

/**
 * Contains javascript property observers and binds them to UI components.
 */
class TimeSlotViewObservable(
    lifecycleOwner: LifecycleOwner,
    appointmentsViewModel: AppointmentsViewModel,
    private val onNextClicked: (String) -> Unit
) : NextCancelViewObservable(appointmentsViewModel) {

    /**
     * Holds the click subscription. Once disposed in stopListeningForClicks it cannot be reused,
     * because RxJava disposes anything added to it afterwards straight away.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private val noTimeSlotsVisibilityLive = MutableLiveData<Int>()
    val noTimeSlotsVisibility: LiveData<Int> = noTimeSlotsVisibilityLive

    private val timeSlotsVisibilityLive = MutableLiveData<Int>()
    val timeSlotsVisibility: LiveData<Int> = timeSlotsVisibilityLive

    init {
        // Both views start visible until the first non-null "hasNoTimeSlots" value picks one.
        // postValue delivers on the main thread later, so these calls are valid from any thread.
        noTimeSlotsVisibilityLive.postValue(View.VISIBLE)
        timeSlotsVisibilityLive.postValue(View.VISIBLE)
        IndexListOptionState()
    }

    private var dates: List<DateItem>? = null

    private var dateInput: DateInput? = null

    private fun updateDateInput(value: Map<String, Any>?) {
        // A null value is ignored, so the previously built dates and input stay in place.
        if (value != null) {
            dateInput = DateInput(value)
            dates = buildDates(dateInput?.dateStart, dateInput?.dateEnd, DATE_FORMAT)
            refreshDatesAdapter()
        }
    }

    fun refreshDatesAdapter() {
        // Binds only after both the date list and its input exist. The callback sends the input's
        // dateKey and the tapped value back through editFinished, and it is skipped when there is
        // no key.
        dates?.let { dates ->
            dateInput?.let { dateInput ->
                datesAdapter.setData(dates, dateInput.value) {
                    // on Date selected - dispatch back to JS.
                    val dateValue = dateInput.dateKey
                    if (dateValue != null) {
                        viewModel.editFinished(dateValue, it)
                    }
                }
            }
        }
    }

    val datesAdapter = DatesAdapter()

    /**
     * A BehaviorSubject replays the latest selection, so the adapter receives the current
     * selection even if it subscribes after the value arrived.
     */
    private val selectionSubject: BehaviorSubject<MultiSelectArray> = BehaviorSubject.create()

    val timeSlotsAdapter = TimeSlotsAdapter(lifecycleOwner, selectionSubject)

    /**
     * Runs only while this object is registered as an observer of a lifecycle. Each click
     * dispatches the clicked item's selection value as an action, and stream errors go to
     * ErrorReporter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun listenForClicks() {
        disposables.add(
            timeSlotsAdapter.clickObservable.subscribe(
                Consumer {
                    // a button was clicked.
                    Logger.tag(TAG).log("listenForClicks before finding item.")
                    viewModel.dispatchAction(it.selection.value)
                },
                Consumer {
                    ErrorReporter.report(it, TAG)
                }
            )
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopListeningForClicks() {
        disposables.dispose()
    }

    override fun getPropertiesToObserve(): List<String> =
        listOf(
            viewObserve<Boolean?>("timeSlot.hasNoTimeSlots") {
                if (it != null) {
                    // The two views always take opposite states: true shows the empty-state view
                    // and hides the list, and false does the reverse.
                    noTimeSlotsVisibilityLive.postValue(if (it) View.VISIBLE else View.GONE)
                    timeSlotsVisibilityLive.postValue(if (it) View.GONE else View.VISIBLE)
                }
            },
            viewObserve<Map<String, Any>?>("timeSlot.date") {
                updateDateInput(it)
            },
            observeOptionSelect("timeSlot.timeSlots"),
            observeNextButtonForTimeSlot("nextButton", nextButton) {
                onNextClicked(it)
            },
            observeCancelButton()
        )

    fun buildDates(
        dateStart: String?,
        dateEnd: String?,
        dateFormat: String
    ): List<DateItem> {
        val dates = ArrayList<DateItem>()

        val simpleDateFormat = SimpleDateFormat(dateFormat, java.util.Locale.ENGLISH)
        var startDate: Date? = null
        var endDate: Date? = null
        // A ParseException from either value ends the build with an empty list, so no dates are
        // shown.
        try {
            startDate = simpleDateFormat.parse(dateStart)
            endDate = simpleDateFormat.parse(dateEnd)
        } catch (e: ParseException) {
            e.printStackTrace()
            return dates
        }

        val startDateCal = Calendar.getInstance()
        startDateCal.time = startDate

        val endDateCal = Calendar.getInstance()
        endDateCal.time = endDate

        var currentDateCal = startDateCal

        // The end day is included: a start and end one day apart yield two items, and an end
        // before the start yields none.
        while (!currentDateCal.after(endDateCal)) {
            val dateTitle =
                SimpleDateFormat(
                    dateFormat,
                    Locale.ENGLISH
                ).format(currentDateCal.time)
            dates.add(
                DateItem(
                    viewModel.context,
                    currentDateCal,
                    dateTitle
                )
            )
            // Advances the calendar that was created for the start, one calendar day per pass.
            currentDateCal.add(Calendar.DATE, 1)
        }
        return dates
    }

    fun parseSelection(value: Map<String, Any>?): MultiSelectArray? {
        var multiSelectArray: MultiSelectArray? = null

        val items = value?.get("value")
        // The scripted "value" entry may arrive as an array or as a list. Any other shape returns
        // null, and observeOptionSelect then emits nothing, leaving the last selection in place.
        if (items is Array<*>) {
            multiSelectArray = MultiSelectArray.fromArray(items)
        } else if (items is List<*>) {
            multiSelectArray = MultiSelectArray.fromList(items.toList())
        }

        return multiSelectArray
    }

    fun onTimeSlotTapped(onTapped: String): Boolean {
        // Returns true only when the adapter has a selected slot and the action was dispatched.
        // Otherwise it does nothing and returns false.
        if (timeSlotsAdapter.hasSelectedItem()) {
            viewModel.dispatchAction(onTapped)
            return true
        }
        return false
    }

    /**
     * Setup the button outside of the list.
     */
    private fun observeNextButtonForTimeSlot(
        jsPropertyToObserve: String,
        buttonViewModel: ActionHandler,
        onButtonClicked: ((onTapped: String) -> Unit)?
    ): String {
        return viewObserve<Map<String, Any?>?>(jsPropertyToObserve) { value ->
            if (value != null) {
                // The action name is read each time the property changes, and the button's click
                // callback forwards that name to onButtonClicked.
                val onTapped = value["onTapped"] as String
                buttonViewModel.update(value) { onButtonClicked?.invoke(onTapped) }
            }
        }
    }

    private fun observeOptionSelect(jsProperty: String): String {
        return viewObserve<Map<String, Any>?>(jsProperty) {
            val selection = parseSelection(it)
            if (selection != null) {
                selectionSubject.onNext(selection)
            }
        }
    }

    companion object {
        const val DATE_FORMAT = "yyyy-MM-dd"
    }
}
