package common.mobile.app.ui.items

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter

/** A button from the script's map (label, onTapped); a tap hands its onTapped to the listener. */
class ActionButtonItem(val data: Map<String, Any>?, val listener: (String) -> Unit) : CardListElement {

    override fun viewType(): Int = viewType

    class Binder : ItemViewAdapter {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ItemViewAdapter.Holder(Button(parent.context).apply { isAllCaps = false })

        override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
            val action = item as ActionButtonItem
            (holder.itemView as Button).apply {
                text = action.data?.get("label")?.toString() ?: ""
                setOnClickListener { action.listener(action.data?.get("onTapped")?.toString() ?: "") }
            }
        }
    }

    companion object {
        val viewType = ActionButtonItem::class.java.name.hashCode()
    }
}
