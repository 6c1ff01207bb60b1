package app.shared.core.ui.binders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import app.shared.core.ui.models.HeaderText

/**
 * Shows a [HeaderText] in its colour.
 */
class HeaderTextViewBinder : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ItemViewAdapter.Holder(TextView(parent.context))

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val header = item as? HeaderText ?: return
        val view = holder.itemView as TextView
        view.text = header.message
        view.setTextColor(header.colour)
    }
}
