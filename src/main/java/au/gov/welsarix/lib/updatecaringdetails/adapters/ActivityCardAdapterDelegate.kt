package au.gov.welsarix.lib.updatecaringdetails.adapters

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import au.gov.welsarix.lib.updatecaringdetails.cards.ActivityCardData

/**
 * Shows an [ActivityCardData]: the category above its hours; a tap on the card hands on its action.
 */
class ActivityCardAdapterDelegate : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val card = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            isClickable = true
            addView(TextView(parent.context))
            addView(TextView(parent.context))
        }
        return ItemViewAdapter.Holder(card)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val data = item as? ActivityCardData ?: return
        val card = holder.itemView as LinearLayout
        (card.getChildAt(0) as TextView).text = data.primaryText
        (card.getChildAt(1) as TextView).text = data.secondaryText
        card.setOnClickListener { data.onTapped() }
    }
}
