package app.shared.core.lib.caring.view.form

import androidx.databinding.BaseObservable

/**
 * A spinner the script fills: its question ("label"), the labels of its options, the one selected,
 * and the script's action ("onSelected") that takes the index chosen.
 */
class SpinnerViewModel : BaseObservable() {

    var label: String = ""
        private set

    var labels: List<String> = emptyList()
        private set

    var selectedIndex = -1
        private set

    private var onSelected: String? = null
    private var listener: ((String, Int) -> Unit)? = null

    fun update(data: Map<String, Any?>, listener: (String, Int) -> Unit) {
        val options = (data["value"] as? List<*>).orEmpty().map { it as Map<*, *> }
        label = data["label"] as? String ?: ""
        labels = options.map { it["label"].toString() }
        selectedIndex = options.indexOfFirst { it["selected"] == true }
        onSelected = data["onSelected"] as? String
        this.listener = listener
        notifyChange()
    }

    /** Sends a choice other than the one selected to the script. */
    fun select(index: Int) {
        val action = onSelected ?: return
        if (index != selectedIndex) {
            listener?.invoke(action, index)
        }
    }
}
