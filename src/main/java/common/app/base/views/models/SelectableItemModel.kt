package common.app.base.views.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import common.app.base.views.slots.SelectableItem

/** A row of a selectable list: the item and whether the row is picked. */
class SelectableItemModel(val selection: SelectableItem) {
    private val selectedLive = MutableLiveData(selection.selected)
    val selected: LiveData<Boolean> = selectedLive

    fun setSelected(selected: Boolean) {
        selectedLive.value = selected
    }
}
