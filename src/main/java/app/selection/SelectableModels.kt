/*
 * Wraps an array of SelectableModel built from map input and compares two such collections by
 * label. The factories drop any map whose label or selected entry is absent or null before calling
 * fromMap, so those entries are skipped instead of making the call throw, and a null input yields
 * an empty collection.
 */
package app.selection

class SelectableModels(private var models: Array<SelectableModel> = emptyArray()) {

    companion object {
        fun fromArray(jsInput: Array<Map<String, Any>>?): SelectableModels {
            return if (jsInput == null) {
                SelectableModels()
            } else {
                val mapped = jsInput
                        .filter { (it.containsKey("label") && it["label"] != null) && (it.containsKey("selected") && it["selected"] != null) }
                        .map { SelectableModel.fromMap(it) }
                SelectableModels(mapped.toTypedArray())
            }
        }

        fun fromList(jsInput: List<Map<String, Any>>?): SelectableModels {
            return if (jsInput == null) {
                SelectableModels()
            } else {
                val mapped = jsInput
                        .filter { (it.containsKey("label") && it["label"] != null) && (it.containsKey("selected") && it["selected"] != null) }
                        .map { SelectableModel.fromMap(it) }
                SelectableModels(mapped.toTypedArray())
            }
        }
    }

    fun labels(): List<String> = models.map { it.getLabel() }

    fun selectedLabels(): List<String> = models.filter { it.isSelected() }.map { it.getLabel() }

    fun getModels(): Array<SelectableModel> {
        return models
    }

    fun differsInLabels(other: SelectableModels): Boolean {
        // minus removes every label also found in other, so any leftover label or a size
        // difference counts as a change; order is ignored, e.g. [a, b] against [b, a] gives false,
        // while [a] against [a, c] gives true by size.
        val differingLabels = labels().minus(other.labels())
        return differingLabels.any() || labels().size != other.labels().size
    }

    fun differsInSelectedLabels(other: SelectableModels): Boolean {
        val selected = other.selectedLabels()
        val ourSelected = selectedLabels()
        val differingLabels = ourSelected.minus(selected)
        return differingLabels.any() || ourSelected.size != selected.size
    }
}
