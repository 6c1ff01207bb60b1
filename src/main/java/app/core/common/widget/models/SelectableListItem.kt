package app.core.common.widget.models

import androidx.databinding.BaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectableMultiTextModel

/** One search result row: the script's option and whether it is the one picked. */
class SelectableListItem(val item: SelectableMultiTextModel) : BaseObservable() {

    private var selected: Boolean = item.selected

    fun isSelected(): Boolean = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
        notifyChange()
    }
}
