package app.core.common.widget.viewadapters

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.ButtonItem
import app.core.common.widget.items.CardListElement

class ButtonViewAdapter : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ItemViewAdapter.Holder(Button(parent.context))

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val button = (item as? ButtonItem)?.button ?: return
        val view = holder.itemView as Button
        view.text = button.getLabel()
        view.visibility = button.getVisibility()
        view.setOnClickListener { button.onClick() }
    }
}
