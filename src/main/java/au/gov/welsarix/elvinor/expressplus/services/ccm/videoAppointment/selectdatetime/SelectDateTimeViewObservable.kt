package au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.selectdatetime

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.appointments.adapter.DatesAdapter
import au.gov.welsarix.appointments.adapter.TimeSlotsAdapter
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DropdownModel
import common.mobile.lib.core.date.DateInput
import common.mobile.lib.core.date.DateItem
import common.mobile.lib.ui.selection.MultiSelectArray
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The video chat appointment's day (the days from the first to the last free time) and a free time on it, and Next. */
class SelectDateTimeViewObservable(
  private val context: Context,
  lifecycleOwner: LifecycleOwner,
  private val viewModel: CcmViewModel
) : AbstractCcmViewObservable(viewModel) {

  val buttonModel: ButtonModel = ButtonModel()
  val dropdownModel: DropdownModel = DropdownModel()
  val headerVisibility: LiveData<Int> = MutableLiveData(View.VISIBLE)
  private val content = MutableLiveData(View.GONE)
  val contentVisibility: LiveData<Int> = content

  val datesAdapter = DatesAdapter()
  private val slots: BehaviorSubject<MultiSelectArray> = BehaviorSubject.create()
  val timeSlotsAdapter = TimeSlotsAdapter(lifecycleOwner, slots)
  // a time tapped is handed to the script (the adapter completes its clicks when the view goes)
  private val clicks: Disposable = timeSlotsAdapter.clickObservable.subscribe { viewModel.dispatchAction(it.selection.value) }

  override val propertiesToObserve: List<String>
    get() = listOf(
        viewObserve<Map<String, Any>?>("dates") { value ->
          value?.let { DateInput(it) }?.let { input ->
            datesAdapter.setData(days(input.dateStart, input.dateEnd), input.value) { day ->
              input.dateKey?.let { editFinished(it, day) }
            }
            content.postValue(View.VISIBLE)
          }
        },
        viewObserve<Map<String, Any>?>("timeSlots") { value ->
          when (val times = value?.get("value")) {
            is List<*> -> slots.onNext(MultiSelectArray.fromList(times))
            is Array<*> -> slots.onNext(MultiSelectArray.fromArray(times))
          }
        },
        viewObserveButtonDispatchAction("nextButton", buttonModel),
        // the time zone the times are shown in; a tap on it hands the field's action on
        viewObserve<Map<String, Any>?>("timezone") { value -> value?.let { dropdownModel.updateFromFieldJs(it) } })

  fun onTimezoneTapped() {
    (dropdownModel.getFieldJs()?.get("onTapped") as? String)?.let { viewModel.dispatchAction(it) }
  }

  private fun days(first: String?, last: String?): List<DateItem> {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    val day = Calendar.getInstance().apply { time = format.parse(first ?: return emptyList())!! }
    val end = format.parse(last ?: return emptyList())!!
    val days = ArrayList<DateItem>()
    while (!day.time.after(end)) {
      days.add(DateItem(context, day, format.format(day.time)))
      day.add(Calendar.DATE, 1)
    }
    return days
  }
}
