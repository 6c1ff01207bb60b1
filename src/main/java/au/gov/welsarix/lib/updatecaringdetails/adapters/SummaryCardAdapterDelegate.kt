package au.gov.welsarix.lib.updatecaringdetails.adapters

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.lib.updatecaringdetails.cards.SummaryCardData

/**
 * Shows a [SummaryCardData]: its label and value side by side on the card's colour, with its spacing.
 */
class SummaryCardAdapterDelegate : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val card = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(parent.context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(TextView(parent.context))
        }
        return ItemViewAdapter.Holder(card)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val data = item as? SummaryCardData ?: return
        val card = holder.itemView as LinearLayout
        val context = card.context
        card.setBackgroundColor(data.backgroundColour)
        (card.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            ContextUtils.dpToPx(context, data.itemSpacing.left), ContextUtils.dpToPx(context, data.itemSpacing.top),
            ContextUtils.dpToPx(context, data.itemSpacing.right), ContextUtils.dpToPx(context, data.itemSpacing.bottom))
        (card.getChildAt(0) as TextView).text = data.label
        (card.getChildAt(1) as TextView).apply {
            text = data.value
            setTypeface(null, if (data.boldValueString) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
