/*
 * Carries a label, a mutable selected flag, a tap string and an optional callback for one
 * selectable row, with one type id shared by all instances.
 */
package app.messages

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class SelectableItemModel(label: String, selected: Boolean = false, onTapped: String, marginPaddingData: MarginPaddingData? = null, listener: ((SelectableItemModel, Int) -> Unit)? = null):
    ObservableModel() {
    @Bindable val label = label
    /**
     * This is the only mutable field; all the others are fixed at construction.
     */
    @Bindable var selected = selected
    val listener = listener
    val onTapped = onTapped

    val marginPadding = marginPaddingData

    override fun typeId(): Int {
        return classHash
    }

    companion object {
        val classHash: Int = javaClass.name.hashCode()
    }
}
