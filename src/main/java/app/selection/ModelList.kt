/*
 * Builds a ModelList from map input by passing each map through SelectableModel.fromMap without
 * filtering, so a null input gives an empty list and a map lacking a usable label or selected
 * value makes the call throw.
 */
package app.selection

class ModelList(var values: Array<SelectableModel> = emptyArray()) {

    companion object {
        fun fromArray(jsInput: Array<Map<String, Any>>?): ModelList {
            return if (jsInput == null) {
                ModelList()
            } else {
                val selectables = jsInput.map { SelectableModel.fromMap(it) }
                ModelList(selectables.toTypedArray())
            }
        }

        fun fromList(jsInput: List<Map<String, Any>>?): ModelList {
            return if (jsInput == null) {
                ModelList()
            } else {
                val selectables = jsInput.map {
                    SelectableModel.fromMap(it)
                }
                ModelList(selectables.toTypedArray())
            }
        }
    }
}
