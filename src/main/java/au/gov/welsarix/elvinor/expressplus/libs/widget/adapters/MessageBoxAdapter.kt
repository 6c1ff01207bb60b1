/*
 * Draws message box rows. createViewHolder inflates the message box layout with data binding. bind
 * casts the item to MessageBoxViewItem, hands it to the binding, and then applies its margin and
 * padding data when present.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.applyMarginPadding
import app.models.MessageBoxViewItem
import app.models.TypedModel
import au.gov.welsarix.centrelinkexpressplus.R

class MessageBoxAdapter : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        with(R.layout.dhs_message_box) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                this,
                parent,
                false
            )
            MessageBoxHolder(binding)
        }

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as MessageBoxHolder).bindItem(item as MessageBoxViewItem)

    }

    inner class MessageBoxHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: MessageBoxViewItem) {
            // data binding variable id of the item
            binding.setVariable(307, item)
            // Evaluates the binding immediately, before margins are applied, so the row shows this
            // item's content in the same pass rather than on the next frame.
            binding.executePendingBindings()
            // Skipped when null, which leaves any earlier adjustment on a recycled row in place.
            item.marginPaddingData?.apply {
                binding.root.applyMarginPadding(this)
            }
        }
    }
}
