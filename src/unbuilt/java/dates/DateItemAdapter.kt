/*
 * Adapter for calendar days. setData stores the click callback, logs the item count (0 for null)
 * and hands the data to setDataOnly; onIndexSelected then passes the selected day's label to that
 * callback.
 */
package dates

import app.model.CalendarDayViewModel
import au.gov.welsarix.elvinor.expressplus.services.appointments.adapter.DatesAdapter
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import kotlinx.coroutines.CoroutineDispatcher

class DateItemAdapter(layoutID: Int, mainDispatcher: CoroutineDispatcher) : DatesAdapter(layoutID, mainDispatcher) {
    var onDateClickListener: ((String) -> Unit)? = null
    override fun onIndexSelected(index: Int) {
        // Items must be CalendarDayViewModel instances, or the cast throws.
        onDateClickListener?.invoke((items[index] as CalendarDayViewModel).label)
    }

    fun setData(data: Collection<CalendarDayViewModel>?, onDateItemClickedListener: (itemDayValue: String) -> Unit) {
        AppLogger.tag(tag).debug("setData:${data?.size ?: 0}")
        onDateClickListener = onDateItemClickedListener
        setDataOnly(data)
    }
}
