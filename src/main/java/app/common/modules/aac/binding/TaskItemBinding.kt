package app.common.modules.aac.binding

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.common.modules.aac.tasks.TaskItem
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import au.gov.welsarix.widget.markwon.handleUrlClick

/** Shows a next step task: its title, description and, when it has one, the form's link (a tap opens it). */
class TaskItemBinding(private val lifecycleOwner: LifecycleOwner) : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL })

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val task = item as TaskItem
        val view = holder.itemView as LinearLayout
        view.removeAllViews()
        view.addView(TextView(view.context).apply { text = task.title })
        view.addView(TextView(view.context).apply { text = task.description })
        task.formUrl?.let { url ->
            view.addView(TextView(view.context).apply {
                text = url
                setOnClickListener { handleUrlClick(url, context) }
            })
        }
    }
}
