package shared.app.base.ui.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectableMultiTextModel

/** A study details search result row: the script's option and whether it is the one picked. */
open class SearchItem(val item: SelectableMultiTextModel) {

    private val selectedState = MutableLiveData(item.selected)

    val selected: LiveData<Boolean> get() = selectedState

    fun setSelected(value: Boolean) {
        selectedState.value = value
    }
}
