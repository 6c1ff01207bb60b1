/*
 * Supplies the section-header row type to a delegate-based RecyclerView adapter. createViewHolder
 * inflates aac_cart_card into a data binding, and bind hands a DashSectionHeader to it under
 * variable id 307, then applies the header's margin and padding to the row's root when it has one.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.applyMarginPadding
import cards.DashSectionHeader
import app.models.TypedModel

class CartAdapter : ItemDelegate {

    /**
     * Both casts assume the holder came from this delegate's createViewHolder and the item is a
     * DashSectionHeader; anything else throws ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as CartViewHolder).bindItem(item as DashSectionHeader)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.aac_cart_card,
            parent,
            false
        )
        return CartViewHolder(binding)
    }

    inner class CartViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: DashSectionHeader): Unit? {
            binding.setVariable(307, item)
            binding.executePendingBindings()
            // Returns null and leaves the root view as it is when marginPadding is null.
            return item.marginPadding?.let {
                binding.root.applyMarginPadding(it)
            }
        }
    }
}
