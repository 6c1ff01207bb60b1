package app.shared.core.lib.caring.binders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import app.shared.core.lib.caring.models.HelpTextCard
import app.shared.core.ui.utils.ContextUtils

/**
 * Shows a [HelpTextCard]'s text.
 */
class HelpTextViewBinder : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ItemViewAdapter.Holder(TextView(parent.context))

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val card = item as? HelpTextCard ?: return
        val view = holder.itemView as TextView
        view.setPadding(0, ContextUtils.dpToPx(view.context, card.itemSpacing.top), 0, 0)
        view.text = card.text
    }
}
