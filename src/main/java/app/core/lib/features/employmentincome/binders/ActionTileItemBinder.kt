package app.core.lib.features.employmentincome.binders

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import app.core.lib.features.employmentincome.items.ActionTileItem

/** Shows an [ActionTileItem]: the tile's views in a row (as they are posted); a tap runs its action. */
class ActionTileItemBinder : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val tile = item as? ActionTileItem ?: return
        val row = holder.itemView as LinearLayout
        val density = row.resources.displayMetrics.density
        row.setPadding((tile.padding.left * density).toInt(), (tile.padding.top * density).toInt(),
            (tile.padding.right * density).toInt(), (tile.padding.bottom * density).toInt())
        row.tag = tile
        // The tile's views are posted to it (notifyViewsChanged), so they may come after the bind.
        tile.viewModel.tileViews.observe(tile.viewModel.lifecycleOwner) { views ->
            if (row.tag === tile) {
                row.removeAllViews()
                views?.forEach { row.addView(it.getView(row.context, tile.viewModel.lifecycleOwner)) }
            }
        }
        row.setOnClickListener { tile.actionDispatcher.onClick() }
    }
}
