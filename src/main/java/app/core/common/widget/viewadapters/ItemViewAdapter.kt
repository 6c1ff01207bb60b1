package app.core.common.widget.viewadapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement

/**
 * Creates and binds the rows of one view type for DhsRecyclerViewAdapter.
 */
interface ItemViewAdapter {

    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun bind(holder: RecyclerView.ViewHolder, item: CardListElement)

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
