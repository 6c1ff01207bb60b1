/*
 * Renders a SpannableMessage as a title text row. A binding is inflated from the title layout for
 * each view holder. On each bind the message is set as the layout's item, and its margin and
 * padding are applied when present.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.applyMarginPadding
import app.models.SpannableMessage
import app.models.TypedModel
import au.gov.welsarix.centrelinkexpressplus.R

class TitleTextDelegate: ItemDelegate {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.dhs_title_text,
            parent,
            false
        ) as ViewDataBinding
        binding.executePendingBindings()
        return TitleTextViewHolder(binding)
    }

    /**
     * The holder and item are cast without checks, so this delegate must receive only its own
     * holders and SpannableMessage items, or a ClassCastException is thrown.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as TitleTextViewHolder).bindTitleTextItem(item as SpannableMessage)
    }

    inner class TitleTextViewHolder(private val binding: ViewDataBinding): RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bindTitleTextItem(item: SpannableMessage) {
            // 307 is the generated data binding id of the layout's item variable
            binding.setVariable(307, item)
            item.marginPaddingData?.let {
                binding.root.applyMarginPadding(it)
            }
        }
    }
}
