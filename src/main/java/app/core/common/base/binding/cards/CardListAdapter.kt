package app.core.common.base.binding.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.core.base.resources.generated.BindingVariables
import app.core.base.resources.generated.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

/** Cards of label text rows, one card per list of items. */
open class CardListAdapter<T> : RecyclerView.Adapter<CardListAdapter.Holder>() {

    private var cards: List<List<LabelTextItem>?> = emptyList()

    fun setItems(items: List<List<LabelTextItem>?>) {
        cards = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.card.removeAllViews()
        cards[position]?.forEach { item ->
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(holder.card.context), LayoutIds.labelTextItem, holder.card, false)
            binding.setVariable(BindingVariables.item, item)
            holder.card.addView(binding.root)
        }
    }

    override fun getItemCount() = cards.size

    class Holder(val card: LinearLayout) : RecyclerView.ViewHolder(card)
}
