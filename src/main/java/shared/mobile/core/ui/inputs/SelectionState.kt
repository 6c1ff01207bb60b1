package shared.mobile.core.ui.inputs

import androidx.databinding.BaseObservable

/**
 * A switch driven by the script: [bindSwitch] takes the script's field ("label", "value" and the
 * "onChanged" action); [setChecked] sends each change of the switch back with that action.
 */
class SelectionState : BaseObservable() {

    var label: String = ""
        private set
    var checked: Boolean = false
        private set
    private var onChanged: String? = null
    private var listener: ((String, Boolean) -> Unit)? = null

    fun bindSwitch(field: Map<String, Any>, listener: (String, Boolean) -> Unit) {
        label = field["label"]?.toString() ?: ""
        checked = field["value"] as? Boolean ?: false
        onChanged = field["onChanged"] as? String
        this.listener = listener
        notifyChange()
    }

    /** The switch's field as the disclaimer hands it over. */
    fun update(field: Map<String, Any>, listener: (String, Boolean) -> Unit) = bindSwitch(field, listener)

    fun setChecked(isChecked: Boolean) {
        if (isChecked == checked) return
        checked = isChecked
        val action = onChanged ?: return
        listener?.invoke(action, isChecked)
    }
}
