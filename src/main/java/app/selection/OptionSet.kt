package app.selection

/**
 * Labels and the selected position are worked out once, here at construction.
 */
class OptionSet(val options: Array<SelectableItem>) {
    val labels: Array<String>

    val selectedIndex: Int
    val selectedLabel: String

    init {
        labels = Array(options.size) { "" }

        var selectedLabel = ""
        // These stay -1 and an empty label when the array is empty or no item is selected.
        var selectedIndex = -1

        // Use index as we need to most likely change the value of item in the collection
        options.forEachIndexed { index, item ->
            labels[index] = item.label

            // Only the first selected item stays selected, every later one is deselected
            if (selectedIndex >= 0) {
                // This changes the caller's item objects. Items before the first selected one are
                // left as they are.
                item.selected = false
            } else if (item.selected) {
                selectedLabel = item.label
                selectedIndex = index
            }
        }

        this.selectedLabel = selectedLabel
        this.selectedIndex = selectedIndex
    }

    constructor() : this(emptyArray())

    val firstName: String?
        get() = if (options.isEmpty()) null else options.first().label

    fun withoutFirst(): OptionSet {
        // The tail is copied into a new set, so the selection is worked out again. An empty set
        // returns itself.
        return if (options.isEmpty()) this else OptionSet(options.copyOfRange(1, options.size))
    }

    companion object {

        fun fromJsArray(jsInput: Array<Map<String, Any?>>?): OptionSet {
            if (jsInput == null) {
                return OptionSet(emptyArray())
            }

            // Maps without a non-null "label" and "selected" are dropped instead of failing.
            val valid = jsInput.filter { hasNonNullValue(it, "label") && hasNonNullValue(it, "selected") }
            return OptionSet(valid.map { SelectableItem.fromMap(it) }.toTypedArray())
        }

        fun fromJsList(jsInput: List<Map<String, Any?>>?): OptionSet {
            if (jsInput == null) {
                return OptionSet(emptyArray())
            }

            val valid = jsInput.filter { hasNonNullValue(it, "label") && hasNonNullValue(it, "selected") }
            return OptionSet(valid.map { SelectableItem.fromMap(it) }.toTypedArray())
        }

        /**
         * True only when the key is present and its value is non-null.
         */
        fun hasNonNullValue(inputMap: Map<String, Any?>, key: String): Boolean {
            return inputMap.containsKey(key) && inputMap[key] != null
        }
    }
}
