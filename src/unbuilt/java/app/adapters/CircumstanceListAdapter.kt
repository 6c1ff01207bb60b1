/*
 * Shows clickable circumstance view models in a RecyclerView, one data-bound row per item, each
 * inflated from the other-circumstance layout.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.ClickableCircumstanceViewModel
import au.gov.welsarix.centrelinkexpressplus.R

class CircumstanceListAdapter : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * The list is public and reassignable. Changes made to it directly appear only after a notify
     * call, since getItemCount just reports its size.
     */
    var items: ArrayList<ClickableCircumstanceViewModel> = arrayListOf()

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The item goes into binding variable id 307. Pending bindings run immediately, so a
        // reused holder shows the new item within this bind.
        holder.viewDataBinding.setVariable(307, items[position])
        holder.viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.act_list_item_other_circumstance, parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * Clears the list, then copies every element in iteration order. Afterwards a single
     * notifyDataSetChanged rebinds all rows, and an empty collection empties the list.
     */
    fun setItems(data: Collection<ClickableCircumstanceViewModel>) {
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
