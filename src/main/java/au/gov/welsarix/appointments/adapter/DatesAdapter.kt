/*
 * Holds a list of DateItem rows, marks the one whose value matches a given string as selected, and
 * scrolls so that row sits near the middle of the list. setData replaces the items on the main
 * thread, records the selected index, refreshes the list and then scrolls. Binding a selected row
 * also asks for a scroll, and lastScrolledPosition stops repeat scrolls to an index already
 * centred. Taps reach onItemClick through the row binding and pass the tapped item's value to the
 * listener given in setData.
 */
package au.gov.welsarix.appointments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.app.base.ui.listeners.ItemClickListener
import common.mobile.lib.core.date.DateItem
import common.app.base.resources.binding.BR
import common.app.base.resources.binding.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DatesAdapter: RecyclerView.Adapter<BindingViewHolder>(), ItemClickListener {

    /**
     * Set in onAttachedToRecyclerView; while it is null, scrollToSelectedPosition logs but moves
     * nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Replaced on every setData call; taps before the first call are dropped.
     */
    private var onDateItemClickedListener: ((value: String) -> Unit)? = null
    private val TAG = DatesAdapter::class.java.simpleName
    /**
     * Stays -1 when no item matches the selected value.
     */
    private var selectedPosition = -1
    /**
     * Updated only by the centred scroll path, so the fallback scroll is tried again on later
     * binds.
     */
    private var lastScrolledPosition = -1

    private val items = arrayListOf<DateItem>()

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(BR.position, position)
        holder.viewDataBinding.setVariable(BR.item, items[position])
        // The layout gets this adapter as its listener, so a tap calls onItemClick with the bound
        // position.
        holder.viewDataBinding.setVariable(BR.listener, this)
        holder.viewDataBinding.executePendingBindings()

        // Each bind of the selected row asks for a scroll; the guard in scrollToSelectedPosition
        // ignores it once that index has been centred.
        if (items[position].selected) {
            selectedPosition = position
            scrollToSelectedPosition()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                LayoutIds.dateItem,
                parent,
                false)

        return BindingViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onItemClick(position: Int) {
        onDateItemClickedListener?.invoke(items[position].value)
    }

    private fun scrollToSelectedPosition() {


        if (lastScrolledPosition == selectedPosition) {
            Logger.tag(TAG).log("scrollToPosition same index:$selectedPosition, no need for scroll.")
            return;
        }

        Logger.tag(TAG).log("scrollToPosition:$selectedPosition dateRecycleView:${recyclerView != null} ")

        // A layout manager that is not a LinearLayoutManager gives null here, and the scroll calls
        // below are then skipped.
        val llm = recyclerView?.layoutManager as? LinearLayoutManager

        this.recyclerView?.apply {

            llm?.isSmoothScrollbarEnabled = true

            // The second laid-out child stands in for a typical row width; it is null when fewer
            // than two children are laid out.
            getChildAt(1).run {

                Logger.tag(TAG).log("scrollToPosition:$selectedPosition child is ${if (this != null) "not null" else "null"}")

                if (this != null) {
                    // For example, a 1080 px list with 200 px rows gives 540 - 100 = 440, so the
                    // selected row starts 440 px in and is centred.
                    val offset = (this@apply.width / 2) - (this.width / 2)
                    llm?.scrollToPositionWithOffset(selectedPosition, offset)
                    lastScrolledPosition = selectedPosition
                }
                // No child laid out yet: scroll close to the selection without centring it
                else {
                    var scrollIndex = selectedPosition
                    // For example, index 7 scrolls to 5, so the selection lands a little past the
                    // start; indexes 0 to 2 are used unchanged.
                    if (scrollIndex > 2) scrollIndex -= 2
                    Logger.tag(TAG).log("scrollToPosition scrollIndex:$scrollIndex")
                    llm?.scrollToPositionWithOffset(scrollIndex, 0)
                }
            }
        }
    }

    fun setData(collection: Collection<DateItem>?, selectedValue: String, onDateItemClickedListener: (value: String) -> Unit) {

        Logger.tag(TAG).log("setData:${collection?.size ?: 0}")

        this.onDateItemClickedListener = onDateItemClickedListener

        // The items are replaced on the main thread after setData has returned, so the list and
        // notifyDataSetChanged stay on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {

            items.clear()
            selectedPosition = -1

            collection?.forEachIndexed { index: Int, dateItem: DateItem ->

                items.add(dateItem)
                // Each item's selected flag is overwritten here; if several values match, the last
                // one sets selectedPosition.
                dateItem.selected = dateItem.value == selectedValue  || false
                if (dateItem.selected) {
                    selectedPosition = index
                }
            }

            notifyDataSetChanged()
            // The scroll runs after the refresh so that it targets the new item list.
            scrollToSelectedPosition()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

        super.onAttachedToRecyclerView(recyclerView)

        Logger.tag(TAG).log("onAttachedToRecyclerView")
        this.recyclerView = recyclerView;
        // A newly attached view has not been scrolled yet, so the guard is cleared to let the same
        // index scroll again.
        lastScrolledPosition = -1
    }

}
