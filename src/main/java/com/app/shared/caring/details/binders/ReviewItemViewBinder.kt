package com.app.shared.caring.details.binders

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import com.app.shared.caring.details.items.ReviewItem

/**
 * Shows a [ReviewItem]: its label and value side by side.
 */
class ReviewItemViewBinder : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            // The row spans the list, so the value stands at its end, apart from the label.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(parent.context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(TextView(parent.context))
        }
        return ItemViewAdapter.Holder(row)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val line = item as? ReviewItem ?: return
        val row = holder.itemView as LinearLayout
        (row.getChildAt(0) as TextView).text = line.label
        (row.getChildAt(1) as TextView).text = line.value
    }
}
