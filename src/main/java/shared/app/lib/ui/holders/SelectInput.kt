package shared.app.lib.ui.holders

import androidx.databinding.BaseObservable

/**
 * A ticked-or-not choice the script gives as { label, value, onChanged }: a tap flips it and hands
 * the action and the new value to the listener.
 */
class SelectInput : BaseObservable() {

    var label: String = ""
        private set
    var checked: Boolean = false
        private set
    private var action: String = ""
    private var listener: ((String, Any?) -> Unit)? = null

    fun bind(js: Map<String, Any?>, listener: (String, Any?) -> Unit) {
        label = js["label"]?.toString() ?: ""
        checked = js["value"] == true
        action = js["onChanged"] as? String ?: ""
        this.listener = listener
        notifyChange()
    }

    fun toggle() {
        checked = !checked
        notifyChange()
        if (action.isNotEmpty()) listener?.invoke(action, checked)
    }
}
