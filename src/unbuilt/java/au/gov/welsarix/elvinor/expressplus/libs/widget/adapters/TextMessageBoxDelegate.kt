/*
 * Binds a TextMessageItem to the text message box layout. createViewHolder inflates a binding and
 * wraps it in an inner holder. bind casts the holder and item, and the holder then sets the item
 * variable and applies the optional margin and padding.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.applyMarginPadding
import app.models.TextMessageItem
import app.models.TypedModel
import au.gov.welsarix.centrelinkexpressplus.R

class TextMessageBoxDelegate: ItemDelegate {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.dhs_text_message_box,
            parent,
            false
        ) as ViewDataBinding
        // Pending bindings are executed at creation time, before bindTextMessageBoxItem sets the
        // item variable.
        binding.executePendingBindings()
        return TextMessageBoxViewHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as TextMessageBoxViewHolder).bindTextMessageBoxItem(item as TextMessageItem)
    }

    inner class TextMessageBoxViewHolder(private val binding: ViewDataBinding): RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bindTextMessageBoxItem(item: TextMessageItem) {
            // 307 is the generated data binding id of the layout's item variable
            binding.setVariable(307, item)
            // When the item carries no margin and padding data, nothing is changed on the root
            // view.
            item.marginPaddingData?.let {
                binding.root.applyMarginPadding(it)
            }
        }
    }
}
