package shared.mobile.core.ui.items

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData as ItemSpacing

/** A section's heading row, with its inline button when there is one. */
class SectionHeaderItem(
    val title: String,
    val actionHandler: InlineButtonItem?,
    val itemSpacing: ItemSpacing
) : CardListElement {

    override fun viewType(): Int = viewType

    /** Heading text and, beside it, the inline button. */
    class Binder : ItemViewAdapter {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ItemViewAdapter.Holder(LinearLayout(parent.context).apply {
                addView(TextView(context))
                addView(Button(context))
            })

        override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
            val header = item as SectionHeaderItem
            val row = holder.itemView as LinearLayout
            row.setPadding(0, header.itemSpacing.paddingTop, 0, header.itemSpacing.paddingBottom)
            (row.getChildAt(0) as TextView).text = header.title
            val button = row.getChildAt(1) as Button
            val inline = header.actionHandler
            button.visibility = if (inline == null || inline.hidden) View.GONE else View.VISIBLE
            button.text = inline?.label
            button.setOnClickListener { inline?.click() }
        }
    }

    companion object {
        val viewType = SectionHeaderItem::class.java.name.hashCode()
    }
}
