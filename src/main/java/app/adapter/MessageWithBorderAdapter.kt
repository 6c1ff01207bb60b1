/*
 * Supplies the list delegate for MessageModel rows drawn with a bordered layout. createViewHolder
 * inflates the layout through data binding without attaching it to the parent. Each later bind
 * casts the holder and item, hands the model to the layout's binding variable, and applies the
 * item's own margin and padding if it has any.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.applyMarginPadding
import app.messages.MessageModel
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R

class MessageWithBorderAdapter : ItemDelegate {

    /**
     * Both casts throw ClassCastException if this delegate is given any other holder or model
     * type.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as MessageWithBorderViewHolder).bind(item as MessageModel)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.rei_view_message_with_border,
            parent,
            false
        )

        binding.executePendingBindings()
        return MessageWithBorderViewHolder(binding)
    }

    inner class MessageWithBorderViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MessageModel) {
            // 307 is the layout's data-binding variable for the item
            binding.setVariable(307, item)

            item.marginPadding?.let { itemMarginPadding ->
                binding.root.applyMarginPadding(itemMarginPadding)
            }
        }
    }
}
