package app.shared.core.lib.caring.binders

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import app.shared.core.lib.caring.models.CareerCard
import app.shared.core.ui.utils.ContextUtils

/**
 * Shows a [CareerCard]: its three lines on the card's colour; a tap runs the card's action.
 */
class CareerCardViewBinder : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val card = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val padding = ContextUtils.dpToPx(parent.context, 16)
            setPadding(padding, padding, padding, padding)
            repeat(3) { addView(TextView(parent.context)) }
        }
        return ItemViewAdapter.Holder(card)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val card = item as? CareerCard ?: return
        val view = holder.itemView as LinearLayout
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            ContextUtils.dpToPx(view.context, card.itemSpacing.top)
        view.setBackgroundColor(card.backgroundColour)
        listOf(card.label, card.secondaryLabel, card.tertiaryLabel).forEachIndexed { index, text ->
            (view.getChildAt(index) as TextView).text = text
        }
        view.setOnClickListener { card.action.onClick() }
    }
}
