/*
 * Shows clickable activity view models in a RecyclerView, one data-bound row per item, all
 * inflated from the same layout.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.ClickableActivityViewModel
import au.gov.welsarix.centrelinkexpressplus.R

class ActivityListAdapter : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * The list is public and replaceable. Direct edits to it are not drawn until a notify call
     * runs, and getItemCount reads its current size.
     */
    var items: ArrayList<ClickableActivityViewModel> = arrayListOf()

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The row's model is set under binding variable id 307. executePendingBindings applies it
        // at once, so a recycled row does not keep showing the previous item's values.
        holder.viewDataBinding.setVariable(307, items[position])
        holder.viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.act_list_item_current_activity, parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * Replaces the whole list with a copy of the given collection; an empty collection leaves zero
     * rows. notifyDataSetChanged redraws every row because no finer change is tracked.
     */
    fun setItems(data: Collection<ClickableActivityViewModel>) {
        items.clear()
        for (item in data) {
            items.add(item)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
