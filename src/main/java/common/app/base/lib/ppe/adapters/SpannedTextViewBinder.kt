package common.app.base.lib.ppe.adapters

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import au.gov.welsarix.centrelinkexpressplus.R
import common.app.base.lib.ppe.items.SpannedTextViewItem

/**
 * Shows a [SpannedTextViewItem] in the body text row; its links can be tapped.
 */
class SpannedTextViewBinder : ItemViewAdapter {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.ppe_body_text_markdown, parent, false))

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val text = (item as? SpannedTextViewItem)?.text ?: return
        val view = holder.itemView.findViewById<TextView>(R.id.ppe_body_text)
        view.text = text
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
