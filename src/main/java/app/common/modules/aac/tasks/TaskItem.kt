package app.common.modules.aac.tasks

import android.content.Context
import app.core.common.widget.items.CardListElement

/** A next step task: its title, description and the form to get, if any. */
class TaskItem(val context: Context, val title: String, val description: String, val formUrl: String?) : CardListElement {

    override fun viewType(): Int = TYPE

    companion object {
        val TYPE = TaskItem::class.java.name.hashCode()
    }
}
