package common.mobile.app.ui.items

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel

/** A tile: the texts its model publishes; a tap is the model's. */
class ActionTileItem(val tile: DhsActionTileViewModel) : CardListElement {

    override fun viewType(): Int = viewType

    class Binder : ItemViewAdapter {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ItemViewAdapter.Holder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL })

        override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
            val tile = (item as ActionTileItem).tile
            val row = holder.itemView as LinearLayout
            row.removeAllViews()
            tile.tileViews.value?.forEach { row.addView(it.getView(row.context, tile.lifecycleOwner)) }
            row.setOnClickListener { tile.onClick?.invoke() }
        }
    }

    companion object {
        val viewType = ActionTileItem::class.java.name.hashCode()
    }
}
