package app.selection

import app.mapping.SafeCasts

/**
 * One option of a JavaScript option list, as its fields are read and changed by the option views
 * and models. Maps from script carry "label" and "selected"; "id", "onTapped" and "sublabels" are
 * optional.
 */
data class SelectableItem(
    var id: String,
    val label: String,
    var selected: Boolean,
    val onTapped: String = "",
    val sublabels: List<String> = emptyList()
) {

    @JvmOverloads
    constructor(label: String, selected: Boolean, onTapped: String = "", sublabels: List<String> = emptyList()) :
        this("", label, selected, onTapped, sublabels)

    /** The map form given back to script; an empty id is left out. */
    fun toMap(): Map<String, Any> {
        val map = hashMapOf<String, Any>("label" to label, "selected" to selected, "sublabels" to sublabels)
        if (id.isNotEmpty()) map["id"] = id
        return map
    }

    /** Only label and selected are compared. */
    fun hasLabelOrSelectionChange(other: SelectableItem): Boolean =
        other.label != label || other.selected != selected

    fun hasTapOrLabelChange(other: SelectableItem): Boolean =
        other.onTapped != onTapped || other.label != label

    companion object {
        /** A missing or wrongly typed "label" or "selected" throws. */
        fun fromMap(map: Map<String, Any?>): SelectableItem = SelectableItem(
            map["id"] as? String ?: "",
            map["label"] as String,
            map["selected"] as Boolean,
            map["onTapped"] as? String ?: "",
            SafeCasts.asStringList(map["sublabels"]) ?: emptyList()
        )
    }
}

/** The item form of a [SelectableModel], as the option views and models take it. */
fun SelectableModel.toItem(): SelectableItem =
    SelectableItem(getId(), getLabel(), isSelected(), getOnTapped(), getSublabels())
