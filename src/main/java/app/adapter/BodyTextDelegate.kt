/*
 * Shows a TitleMessage in a list row inflated from cam_view_body_text_with_border. The holder
 * passes the item to the layout as binding variable 307 and then applies any margin and padding
 * the item carries to the row's root view.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.ViewExtensions
import app.messages.TitleMessage
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R

class BodyTextDelegate: ItemDelegate {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cam_view_body_text_with_border,
                parent,
                false
        )
        // This flush runs at creation, before any item is set; item values reach the layout only
        // later, through bind.
        binding.executePendingBindings()
        return BodyTextHolder(binding)
    }

    /**
     * The casts assume the holder came from createViewHolder here and the item is a TitleMessage;
     * a mismatch throws ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as BodyTextHolder).bind(item as TitleMessage)
    }

    inner class BodyTextHolder(
            val binding: ViewDataBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TitleMessage) {
            binding.apply {
                setVariable(307, item)
                item.marginPaddingData?.let {
                    ViewExtensions.applyMarginPadding(binding.root, it)
                }
            }
        }
    }
}
