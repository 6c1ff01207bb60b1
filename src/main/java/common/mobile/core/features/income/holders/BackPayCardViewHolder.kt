package common.mobile.core.features.income.holders

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import common.mobile.core.features.income.cards.CardModel2

/** Shows a back pay's [CardModel2]: the amount paid over its period; a tap opens it. */
class BackPayCardViewHolder : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(parent.context))
            addView(TextView(parent.context))
        })

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val card = item as? CardModel2 ?: return
        val row = holder.itemView as LinearLayout
        val density = row.resources.displayMetrics.density
        row.setPadding((card.itemSpacing.left * density).toInt(), (card.itemSpacing.top * density).toInt(),
            (card.itemSpacing.right * density).toInt(), (card.itemSpacing.bottom * density).toInt())
        (row.getChildAt(0) as TextView).text = card.headingText
        (row.getChildAt(1) as TextView).text = card.valueText
        row.setOnClickListener { card.clickAction?.invoke() }
    }
}
