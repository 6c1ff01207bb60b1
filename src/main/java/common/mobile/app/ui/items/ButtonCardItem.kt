package common.mobile.app.ui.items

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

/** A card with a title over its button's label; a tap is the button's. */
class ButtonCardItem(val title: String, val button: ButtonModel, val showChevron: Boolean = true) : CardListElement {

    override fun viewType(): Int = viewType

    /** The card as one button: the title, then the label. */
    class Binder : ItemViewAdapter {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ItemViewAdapter.Holder(Button(parent.context).apply { isAllCaps = false })

        override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
            val card = item as ButtonCardItem
            (holder.itemView as Button).apply {
                text = "${card.title}\n${card.button.getLabel()}"
                setOnClickListener { card.button.onClick() }
            }
        }
    }

    companion object {
        val viewType = ButtonCardItem::class.java.name.hashCode()
    }
}
