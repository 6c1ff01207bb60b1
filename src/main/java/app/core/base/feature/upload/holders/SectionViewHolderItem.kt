package app.core.base.feature.upload.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.base.feature.upload.items.SectionTitleViewItemType
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import au.gov.welsarix.centrelinkexpressplus.R

/** Shows a section title and its button; a tap on the button runs the button's action. */
class SectionViewHolderItem : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.upload_section_title_item, parent, false))

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val section = item as? SectionTitleViewItemType ?: return
        val view = holder.itemView
        view.findViewById<TextView>(R.id.uploadSectionTitle).text = section.title
        val button = view.findViewById<TextView>(R.id.uploadSectionButton)
        button.text = section.button.getLabel()
        button.visibility = section.button.getVisibility()
        button.setOnClickListener { section.button.onClick() }
    }
}
