package app.colorutil

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectableMultiTextModel

/**
 * Contains a list of selectable text model items
 */
class SelectableMultiTextList(values: List<SelectableMultiTextModel>) {

    companion object {
        /**
         * Static helper method for converting a list of objects into a
         * list of selectable text models.
         */
        fun fromList(jsInput: List<Map<String, Any?>>?): SelectableMultiTextList {
            // A null input gives an empty list rather than failing.
            if (jsInput == null) {
                return SelectableMultiTextList(emptyList())
            }
            return SelectableMultiTextList(jsInput.map { item -> SelectableMultiTextModel.fromMap(item) })
        }

        fun fromArray(jsInput: Array<Map<String, Any?>>?): SelectableMultiTextList {
            if (jsInput == null) {
                return SelectableMultiTextList(emptyList())
            }

            return SelectableMultiTextList(jsInput.map { SelectableMultiTextModel.fromMap(it) })
        }
    }

    /**
     * Starts with no items; replace them through items.
     */
    constructor() : this(emptyList())

    var items: List<SelectableMultiTextModel> = values

    fun labels(): List<String> {
        return items.map { item -> item.label }
    }

    fun selectedItems(): List<SelectableMultiTextModel> {
        return items.filter { item -> item.selected }
    }

    /**
     * Determine if the input list is different from own list
     *
     * NOTE: this only check the labels
     */
    fun labelsChanged(other: SelectableMultiTextList): Boolean {
        val inputItems = other.labels()
        val ownItems = this.labels()

        // Own items that do not exist in the input item list
        val removal = ownItems.filter { item -> !inputItems.contains(item) }

        return !(inputItems.size == ownItems.size && removal.isEmpty())
    }

    /**
     * Determine if the input list is different from own list
     *
     * NOTE: this only check the selected items
     */
    fun selectionChanged(other: SelectableMultiTextList): Boolean {
        val inputItems = other.selectedItems()
        val ownItems = this.selectedItems()

        // Own items that do not exist in the input item list
        val removal = ownItems.filter { item -> !inputItems.contains(item) }

        return !(inputItems.size == ownItems.size && removal.isEmpty())
    }

}
