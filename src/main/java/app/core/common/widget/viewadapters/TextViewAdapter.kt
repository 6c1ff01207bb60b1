package app.core.common.widget.viewadapters

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement

class TextViewAdapter : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ItemViewAdapter.Holder(FrameLayout(parent.context))

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
    }
}
