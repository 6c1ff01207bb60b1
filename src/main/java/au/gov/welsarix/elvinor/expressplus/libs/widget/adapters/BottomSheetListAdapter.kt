/*
 * Shows a list of plain string labels, for example in a bottom sheet. setItems wraps each label in
 * a BottomSheetItem that carries its position and a shared selection callback, and
 * onBindViewHolder hands those items to each row's data binding.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.BottomSheetItem
import au.gov.welsarix.centrelinkexpressplus.R

class BottomSheetListAdapter : RecyclerView.Adapter<BindingViewHolder>() {

    private val items = ArrayList<BottomSheetItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.list_item_bottom_sheet_list, parent, false)
        return BindingViewHolder(viewDataBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Sets variable id 307 and then executes pending bindings at once, so a recycled row shows
        // its new label before it is drawn.
        holder.viewDataBinding.setVariable(307, items[position])
        holder.viewDataBinding.executePendingBindings()
    }

    /**
     * Replaces the whole list. Each item's index is its place in newData's iteration order: labels
     * [A, B] give indices 0 and 1. Every item holds the same callback, and an empty collection
     * leaves the list empty.
     */
    fun setItems(newData: Collection<String>, itemSelectedCallback: (Int) -> Unit) {
        items.clear()
        newData.forEachIndexed { index, label ->
            items.add(BottomSheetItem().apply {
                this.index = index
                this.label = label
                this.callback = itemSelectedCallback
            })
        }
        // Redraws every row, since no per-item difference is computed.
        notifyDataSetChanged()
    }
}
