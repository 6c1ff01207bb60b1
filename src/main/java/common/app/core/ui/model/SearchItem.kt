package common.app.core.ui.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import common.app.core.ui.search.SelectableItem

/** A search result row: the address found and whether it is the one picked. */
class SearchItem(private val selectable: SelectableItem) {

    private val selected = MutableLiveData(false)

    fun selectable(): SelectableItem = selectable

    fun selectedState(): LiveData<Boolean> = selected

    fun setSelected(value: Boolean) {
        selected.value = value
    }
}
