package app.core.base.features.uploads.viewitems

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.uploaddocuments.viewitems.UploadTaskViewItem

/** Shows an upload task row: its status stripe and description; a tap goes to the task. */
class ChangeListenerViewItem : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.upload_task_item, parent, false))

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val task = item as? UploadTaskViewItem ?: return
        val view = holder.itemView
        view.findViewById<android.view.View>(R.id.uploadTaskStripe).background = task.stripe
        view.findViewById<TextView>(R.id.uploadTaskDescription).text = task.description
        view.setOnClickListener { task.onClick() }
    }
}
