package app.common.modules.aac.binding

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.modules.aac.tasks.TaskKeys
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter

/** Shows the keys of the next step tasks' list, a line each. */
class TaskKeysBinding : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL })

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val view = holder.itemView as LinearLayout
        view.removeAllViews()
        (item as TaskKeys).keys.forEach { key -> view.addView(TextView(view.context).apply { text = key }) }
    }
}
