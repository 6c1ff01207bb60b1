/*
 * Holds one option at a fixed index for data binding, filled from a map with label, selected, id
 * and onTapped keys. Tapping forwards the stored tap action to the listener given at bind time.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.observables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class DhsSelectableOption(val index: Int) : BaseObservable() {
    private var listener: ((String) -> Unit)? = null
    private var itemId: String? = null
    private var tapAction: String? = null

    @Bindable
    var label: String = ""
        private set

    @Bindable
    var selected: Boolean = false
        private set

    fun isSelected(): Boolean = selected

    /**
     * Missing or wrongly typed keys fall back to an empty label and to not selected; id and
     * onTapped stay null.
     */
    fun bind(data: Map<String, Any?>, listener: ((String) -> Unit)?) {
        this.listener = listener
        setLabel(data["label"] as? String ?: "")
        setSelected(data["selected"] as? Boolean ?: false)
        itemId = data["id"] as? String
        tapAction = data["onTapped"] as? String
    }

    /**
     * Does nothing if no tap action was bound or if the listener is null.
     */
    fun performTap() {
        val action = tapAction ?: return
        listener?.invoke(action)
    }

    fun setLabel(value: String) {
        label = value
        notifyPropertyChanged(270)
    }

    fun setSelected(value: Boolean) {
        selected = value
        notifyPropertyChanged(440)
    }
}
