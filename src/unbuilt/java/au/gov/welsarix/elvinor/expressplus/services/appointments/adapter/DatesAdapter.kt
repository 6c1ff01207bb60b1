/*
 * Shows a list of calendar days and keeps the selected day scrolled into view. setData marks as
 * selected each day whose fullDate equals the given value, then replaces the items on the main
 * dispatcher and scrolls to the selection. Binding a selected row also triggers the scroll. The
 * adapter binds itself into every row as an IndexListener: a row reports its index, and the
 * adapter passes that day's fullDate to the callback given to setData. lastScrolledPosition stops
 * the same centring from being repeated and is reset on attach.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.centrelinkexpressplus.R
import app.callback.IndexListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.model.CalendarDayViewModel

/** Displays a list of calendar days, by default with [au.gov.welsarix.centrelinkexpressplus.databinding.AppointmentsTimeSlotDatesItemBinding]. */
class DatesAdapter(
    private val layoutID: Int = R.layout.appointments_time_slot_dates_item,
    private val mainDispatcher: CoroutineDispatcher
) : RecyclerView.Adapter<BindingViewHolder>(), IndexListener {
    val TAG = javaClass.simpleName
    private var itemClickListener: ((selectedFullDate: String) -> Unit)? = null
    val items = ArrayList<CalendarDayViewModel>()
    /**
     * Position last centred. NO_POSITION means the next scrollToSelected will always scroll.
     */
    private var lastScrolledPosition = RecyclerView.NO_POSITION
    /**
     * Index of the selected day in items, or NO_POSITION when none is selected. If several days
     * are selected, the last one found in setDataOnly wins.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private var recyclerView: RecyclerView? = null

    private fun scrollToSelected() {
        if (lastScrolledPosition == selectedPosition) {
            Logger.tag(TAG).debug("scrollToPosition same index:$selectedPosition, no need for scroll.")
            return
        }
        Logger.tag(TAG).debug("scrollToPosition:$selectedPosition dateRecycleView:${recyclerView != null} ")
        val rv = recyclerView?.layoutManager as? LinearLayoutManager
        recyclerView?.let { dateRv ->
            rv?.isSmoothScrollbarEnabled = true
            // A second laid-out child is used to measure a card's width. It is null until at least
            // two rows exist, and then the fallback below is used.
            val child = dateRv.getChildAt(1)
            Logger.tag(TAG).debug("scrollToPosition:$selectedPosition child is ${if (child != null) "not null" else "null"}")
            if (child != null) {
                val rvCenter = dateRv.width / 2
                val cardCenter = child.width / 2
                // The offset centres the card. For example, a 1080px list and a 200px card give
                // 540 - 100 = 440px from the start edge.
                rv?.scrollToPositionWithOffset(selectedPosition, rvCenter - cardCenter)
                // Only a centred scroll is recorded, so the fallback branch is tried again on the
                // next call.
                lastScrolledPosition = selectedPosition
            } else {
                // With nothing to measure, the selection is placed about two items in. For
                // example, position 5 scrolls to 3, while positions 0 to 2 are used as they are.
                val scrollIndex = if (selectedPosition > 2) selectedPosition - 2 else selectedPosition
                Logger.tag(TAG).debug("scrollToPosition scrollIndex:$scrollIndex")
                rv?.scrollToPositionWithOffset(scrollIndex, 0)
            }
        }
    }

    fun setData(
        data: Collection<CalendarDayViewModel>?,
        selectedValue: String,
        onDateItemClickedListener: (selectedFullDate: String) -> Unit
    ) {
        Logger.tag(TAG).debug("setData:${data?.size ?: 0}")
        // The listener is replaced on every call, before the asynchronous list update.
        itemClickListener = onDateItemClickedListener
        setDataOnly(
            data?.map {
                // apply changes the passed models in place, so the caller's objects also carry the
                // new selected flag.
                it.apply {
                    it.selected = it.fullDate == selectedValue
                }
            }
        )
    }

    private fun setDataOnly(data: Collection<CalendarDayViewModel>?) {
        // update the list on the main dispatcher
        ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
            // items and selectedPosition are rebuilt together so the index always points into the
            // new list. Null data leaves the list empty.
            items.clear()
            selectedPosition = RecyclerView.NO_POSITION
            var index = 0
            data?.forEach {
                items.add(it)
                if (it.selected) {
                    selectedPosition = index
                }
                ++index
            }
            // The scroll comes after the notify so the layout manager works with the new item
            // count.
            notifyDataSetChanged()
            scrollToSelected()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutID, parent, false),
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Sets three binding variables, from the position, the day model and this adapter. Pending
        // bindings are then executed at once so the row is current before it is shown.
        holder.viewDataBinding.setVariable(252, position)
        holder.viewDataBinding.setVariable(307, items[position])
        holder.viewDataBinding.setVariable(92, this)
        holder.viewDataBinding.executePendingBindings()
        // Each bind of a selected row records its position and scrolls. scrollToSelected returns
        // early when that position is already centred.
        if (items[position].selected) {
            selectedPosition = position
            scrollToSelected()
        }
    }

    override fun onIndexSelected(index: Int) {
        // The index comes from the bound row and must still be within items.
        itemClickListener?.invoke(items[index].fullDate)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        Logger.tag(TAG).debug("onAttachedToRecyclerView")
        this.recyclerView = recyclerView
        // Reset so the first scroll on a newly attached RecyclerView is not skipped.
        lastScrolledPosition = RecyclerView.NO_POSITION
    }
}
