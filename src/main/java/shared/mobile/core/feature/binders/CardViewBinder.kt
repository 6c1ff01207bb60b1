package shared.mobile.core.feature.binders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import shared.mobile.core.feature.items.DashboardCardItem

/** Shows a dashboard card (label, sub-label, status label, description); a tap hands on its action. */
class CardViewBinder : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            repeat(4) { addView(TextView(context)) }
        })

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val card = item as DashboardCardItem
        val view = holder.itemView as LinearLayout
        val texts = listOf(card.label, card.labelHeadingText, card.imageLabel, card.labelValue)
        texts.forEachIndexed { index, text ->
            (view.getChildAt(index) as TextView).apply {
                this.text = text
                visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        view.setOnClickListener { card.actionHandler.onClick() }
    }
}
