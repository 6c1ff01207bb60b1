package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectableMultiTextModel as SelectableItem

/**
 * Wraps a selectable document model and exposes its label and selection
 * state, so that the item can be selected or un-selected in the UI.
 */
class SelectableModelViewObservable(var model: SelectableItem) {
    val label: LiveData<String>
        get() = mutableLabel

    val selected: LiveData<Boolean>
        get() = mutableSelected

    private val mutableLabel = MutableLiveData<String>()
    private val mutableSelected = MutableLiveData<Boolean>()

    /**
     * postValue is asynchronous, so right after construction these LiveData may still hold null.
     */
    init {
        mutableLabel.postValue(model.label)
        mutableSelected.postValue(model.selected)
    }

    /**
     * The model changes at once. Observers of selected see the new value only after the posted
     * update runs.
     */
    fun setSelected(isSelect: Boolean) {
        model.selected = isSelect
        mutableSelected.postValue(isSelect)
    }

    /**
     * Equality and hash use only the label. Items with the same label are equal whatever their
     * selection.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SelectableModelViewObservable) return false
        return model.label == other.model.label
    }

    override fun hashCode(): Int {
        return model.label.hashCode()
    }
}
