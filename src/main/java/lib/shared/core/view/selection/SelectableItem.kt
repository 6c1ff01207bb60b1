package lib.shared.core.view.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import lib.shared.core.view.search.SearchableItem

/** A search's item in its list, and whether it is the one picked (at first, as the script marks it). */
class SelectableItem(val item: SearchableItem) {
    private val selected = MutableLiveData(item.isSelected())

    fun getSelected(): LiveData<Boolean> = selected

    fun setSelected(value: Boolean) {
        selected.value = value
    }
}
