/*
 * Lists FieldSection entries, each inflated from one section layout and bound through a single
 * data-binding variable. setItems replaces the contents on the calling thread and refreshes every
 * row. items is public, so direct changes to it are not shown until a notify call.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.form.bindings.FieldSection

import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.centrelinkexpressplus.R

class UploanPeriodAdapter :
    RecyclerView.Adapter<BindingViewHolder>() {

    val items = arrayListOf<FieldSection>()
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(307, items[position])
        holder.viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.sd_fiels_section_start_uploan_period_item,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    /**
     * A null collection just clears the list. Because the adapter is notified directly, this must
     * be called on the main thread.
     */
    fun setItems(data: Collection<FieldSection>?) {
        items.clear()
        data?.forEach { items.add(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
