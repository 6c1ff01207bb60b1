package app.common.modules.aac.tasks

import app.core.common.widget.items.CardListElement

/** The keys of the next step tasks' list: a line per key. */
class TaskKeys(val keys: List<String>) : CardListElement {

    override fun viewType(): Int = TYPE

    companion object {
        val TYPE = TaskKeys::class.java.name.hashCode()
    }
}
