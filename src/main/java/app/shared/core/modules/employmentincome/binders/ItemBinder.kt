package app.shared.core.modules.employmentincome.binders

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import app.shared.core.ui.items.CardItem

/** Shows a tile row ([CardItem]): the tile's texts, below its top spacing (dp); a tap is the tile's. */
class ItemBinder : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val card = item as? CardItem ?: return
        val row = holder.itemView as LinearLayout
        val density = row.resources.displayMetrics.density
        row.setPadding((card.spacing.left * density).toInt(), (card.spacing.top * density).toInt(),
            (card.spacing.right * density).toInt(), (card.spacing.bottom * density).toInt())
        row.removeAllViews()
        card.tile.tileViews.value?.forEach { row.addView(it.getView(row.context, card.tile.lifecycleOwner)) }
        row.setOnClickListener { card.tile.onClick?.invoke() }
    }
}
