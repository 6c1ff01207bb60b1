/*
 * Supplies one row type to a delegate-based RecyclerView adapter. createViewHolder inflates
 * aac_card into a data binding, and bind hands a DashCard to that binding under variable id 307,
 * then applies the card's margin and padding to the row's root when it has one.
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
import cards.DashCard
import app.models.TypedModel

class CardAdapter : ItemDelegate {

    /**
     * Both casts assume the holder came from this delegate's createViewHolder and the item is a
     * DashCard; any other pairing throws ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as CardViewHolder).bindItem(item as DashCard)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.aac_card,
            parent,
            false
        )
        return CardViewHolder(binding)
    }

    inner class CardViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: DashCard): Unit? {
            binding.setVariable(307, item)
            // Runs the binding now rather than on the next frame, so the row shows this card
            // before it is measured.
            binding.executePendingBindings()
            return item.marginPadding?.let {
                binding.root.applyMarginPadding(it)
            }
        }
    }
}
