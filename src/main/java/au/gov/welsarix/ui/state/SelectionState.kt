package au.gov.welsarix.ui.state

import androidx.databinding.BaseObservable

/**
 * A two-way choice (a toggle between two labelled options): selected or not, its labels and the
 * action named under "onChanged", which the listener receives with the new value.
 */
class SelectionState : BaseObservable() {

    var trueLabel: String = ""
        private set
    var falseLabel: String = ""
        private set
    private var onChanged: String? = null
    private var listener: ((String, Boolean) -> Unit)? = null

    var isSelected: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            notifyChange()
            onChanged?.let { listener?.invoke(it, value) }
        }

    /** "value" is "true" or "false" (or a Boolean); the labels and action as the map names them. */
    fun configure(field: Map<String, Any>, listener: (String, Boolean) -> Unit) {
        trueLabel = field["trueLabel"]?.toString() ?: ""
        falseLabel = field["falseLabel"]?.toString() ?: ""
        onChanged = null
        isSelected = field["value"].toString().toBoolean()
        onChanged = field["onChanged"] as? String
        this.listener = listener
        notifyChange()
    }
}
