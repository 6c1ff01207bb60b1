/*
 * Row delegate that renders a LabelMessageItem by inflating a data-bound layout and setting the
 * item as its option variable. The list machinery calls createViewHolder once per holder and bind
 * for each item routed here. bind casts both holder and item without checks, so it must receive
 * only holders made here and LabelMessageItem values.
 */
package app.reconciliation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.OptionBinding
import app.models.TypedModel
import reconciliation.LabelMessageItem

class LabelMessageAdapter : ItemDelegate {
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as LabelMessageViewHolder).bind(item as LabelMessageItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LabelMessageViewHolder(
            DataBindingUtil.inflate<OptionBinding>(
                LayoutInflater.from(
                    parent.context
                ),
                R.layout.reco_label_message_view_item,
                parent,
                false
            ).apply {
                // Flushes the binding once at creation; the option set later in bind is applied by
                // data binding on its next pass.
                executePendingBindings()
            }
        )
    }

    inner class LabelMessageViewHolder(val binding: OptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LabelMessageItem) {
            binding.option = item
        }
    }

}
