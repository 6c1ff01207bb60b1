package app.core.base.util.observables

import androidx.databinding.BaseObservable

/** A text field the script describes: its text and whether it is hidden. */
open class FieldObservable : BaseObservable() {
    var text: String? = null
    var hidden: Boolean = false

    fun update(values: Map<String, Any?>) {
        text = values["text"] as? String
        hidden = values["hidden"] as? Boolean ?: false
        notifyChange()
    }
}
