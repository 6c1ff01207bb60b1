/*
 * Shows LabelValue entries as data-bound RecyclerView rows. setItems fills the fixed list, and a
 * null or empty input clears it.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.LabelValue
import au.gov.welsarix.centrelinkexpressplus.R

class LabelValueAdapter : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * The list is a val, so the reference is fixed. Contents change in place through setItems or
     * direct edits, and the latter need a notify call to show.
     */
    val items: ArrayList<LabelValue> = arrayListOf()

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The entry is set under binding variable id 307 and bound at once, so a recycled row
        // never keeps stale text.
        holder.viewDataBinding.setVariable(307, items[position])
        holder.viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.act_list_item_activity, parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * A null collection is treated like an empty one: the list is cleared and the change is still
     * notified, so old rows disappear.
     */
    fun setItems(data: Collection<LabelValue>?) {
        items.clear()
        if(data!=null) {
            for (item in data) {
                items.add(item)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
