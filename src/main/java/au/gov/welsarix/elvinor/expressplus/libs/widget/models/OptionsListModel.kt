/*
 * Keeps a list of selectable options taken from the "value" entry of the inherited js map, and
 * exposes their labels, selected labels and items to data binding. refreshState swaps in the new
 * list and notifies binding only for the parts that differ. onOptionChanged sends a user's pick
 * back through the listener given to bind, under the action name held in "onChanged".
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import androidx.databinding.Bindable
import au.gov.welsarix.widget.OptionsListView
import app.selection.SelectableItem
import app.selection.SelectableModels
import app.selection.toItem

open class OptionsListModel : ExplanationTextModel(), OptionsListView.ChangeListener {

    private var options: SelectableModels = SelectableModels()

    override fun refreshState() {
        // Accepts an array or a list of maps. Any other or missing value returns early and keeps
        // the current options unchanged.
        val newOptions = when (val value = js?.get("value")) {
            is Array<*> -> {
                @Suppress("UNCHECKED_CAST")
                SelectableModels.fromArray(value as Array<Map<String, Any>>)
            }

            is List<*> -> {
                @Suppress("UNCHECKED_CAST")
                SelectableModels.fromList(value as List<Map<String, Any>>)
            }

            else -> null
        } ?: return
        val old = this.options
        this.options = newOptions

        if (old.differsInLabels(newOptions)) {
            notifyPropertyChanged(180)
        }

        if (old.differsInSelectedLabels(newOptions)) {
            notifyPropertyChanged(448)
        }
    }

    @Bindable
    fun getLabels(): List<String> = options.labels()

    fun getItems(): Array<SelectableItem> = options.getModels().map { it.toItem() }.toTypedArray()

    @Bindable
    fun getSelectedLabels(): List<String> = options.selectedLabels()

    @Bindable
    fun isMultiple(): Boolean {
        return js?.get("multiple") as? Boolean == true
    }

    private var onChangedListener: ((String, Map<String, Any?>) -> Unit)? = null

    fun bind(
        optionsListJs: Map<String, Any?>?,
        listener: (String, Map<String, Any?>) -> Unit
    ) {
        this.onChangedListener = listener
        update(optionsListJs)
    }

    /**
     * The incoming item's id is replaced by the id of the option with the same label. With
     * duplicate labels the last match wins, and with no match the id is left as it came.
     */
    override fun onOptionChanged(item: SelectableItem) {
        // Restore correct id from label and options
        options.getModels().forEach { t ->
            if (t.getLabel() == item.label) {
                item.id = t.getId()
            }
        }
        // Nothing is sent when "onChanged" is absent or not a string, or while no listener has
        // been bound.
        val action = js?.get("onChanged") as String? ?: return
        onChangedListener?.invoke(action, item.toMap())
    }

}
