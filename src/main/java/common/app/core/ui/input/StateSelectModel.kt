package common.app.core.ui.input

import androidx.databinding.BaseObservable
import androidx.lifecycle.LifecycleOwner

/**
 * The state or territory choice of an address form, as the script gives it:
 * { value: [{ label, selected, onTapped }] }. Choosing one hands its action and index to the
 * listener. The screen's lifecycle owner is taken as its callers give it.
 */
class StateSelectModel(
    @Suppress("UNUSED_PARAMETER") lifecycleOwner: LifecycleOwner,
    private val listener: (String, Int) -> Unit
) : BaseObservable() {

    var labels: List<String> = emptyList()
        private set
    var selectedIndex: Int = -1
        private set
    private var actions: List<String> = emptyList()

    fun update(js: Map<String, Any?>) {
        val options = (js["value"] as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }
        labels = options.map { it["label"]?.toString() ?: "" }
        actions = options.map { it["onTapped"]?.toString() ?: "" }
        selectedIndex = options.indexOfFirst { it["selected"] == true }
        notifyChange()
    }

    fun select(index: Int) {
        if (index in actions.indices) {
            listener(actions[index], index)
        }
    }
}
