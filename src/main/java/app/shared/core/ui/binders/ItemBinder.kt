package app.shared.core.ui.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import au.gov.welsarix.centrelinkexpressplus.R
import shared.app.common.core.components.cards.CardItemObservable

/** Shows a CardItemObservable row: icon, title, date and description; a tap runs its onClick. */
class ItemBinder : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.vault_card_item, parent, false))

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val card = item as? CardItemObservable ?: return
        val view = holder.itemView
        view.findViewById<ImageView>(R.id.cardIcon).setImageDrawable(card.icon)
        view.findViewById<TextView>(R.id.cardTitle).text = card.title
        view.findViewById<TextView>(R.id.cardDate).text = card.date
        view.findViewById<TextView>(R.id.cardDescription).text = card.description
        view.setOnClickListener { card.onClick() }
    }
}
