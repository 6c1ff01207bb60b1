/*
 * Holds one selectable entry (id, label, selected flag, tap value and sublabels) and converts it
 * to and from plain maps. fromMap and the secondary constructor both fall back to an empty id, and
 * toMap leaves the id key out when it is empty, so an entry without an id round-trips without one.
 * Fields are private vars read through explicit getters, with setters only for id and selected.
 */
package app.selection

import android.text.TextUtils
import app.mapping.SafeCasts
import com.google.gson.annotations.SerializedName

data class SelectableModel(
        @field:SerializedName("id")
        private var id: String,

        @field:SerializedName("label")
        private var label: String,

        @field:SerializedName("selected")
        private var selected: Boolean,

        @field:SerializedName("onTapped")
        private var onTapped: String,

        @field:SerializedName("sublabels")
        private var sublabels: List<String>
) {

    companion object {
        fun fromMap(map: Map<String, Any>): SelectableModel {
            // Both branches end with an empty id when none is usable, since a present but
            // non-String id also falls back to an empty string.
            return if(map.containsKey("id")) {
                val id = map["id"] as? String ?: ""
                // label and selected use hard casts, so a missing, null or wrongly typed value
                // throws here, while onTapped and sublabels fall back to empty values.
                val label = map["label"] as String
                val selected = map["selected"] as Boolean
                val onTapped = map["onTapped"] as? String ?: ""
                val sublabels = map["sublabels"]?.let(SafeCasts::asStringList) ?: emptyList()
                SelectableModel(id, label, selected, onTapped, sublabels)
            } else {
                val label = map["label"] as String
                val selected = map["selected"] as Boolean
                val onTapped = map["onTapped"] as? String ?: ""
                val sublabels = map["sublabels"]?.let(SafeCasts::asStringList) ?: emptyList()
                SelectableModel(label, selected, onTapped, sublabels)
            }
        }
    }

    @JvmOverloads
    constructor(
            label: String,
            selected: Boolean,
            onTapped: String = "",
            sublabels: List<String> = emptyList()
    ) : this("", label, selected, onTapped, sublabels)

    fun getId(): String {
        return id
    }

    fun getLabel(): String {
        return label
    }

    fun getOnTapped(): String {
        return onTapped
    }

    fun isSelected(): Boolean {
        return selected
    }

    fun getSublabels(): List<String> {
        return sublabels
    }

    fun hasLabelOrSelectionChange(other: SelectableModel): Boolean {
        return other.label != label || other.selected != selected
    }

    fun hasTapOrLabelChange(other: SelectableModel): Boolean {
        return other.onTapped != onTapped || other.label != label
    }

    /**
     * id and selected are primary-constructor properties, so changing them also changes this data
     * class's equals and hashCode.
     */
    fun setId(id: String) {
        this.id = id
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    /**
     * onTapped is never written, so fromMap on this map yields an empty onTapped, and with an
     * empty id the map holds only label, selected and sublabels.
     */
    fun toMap(): Map<String, Any> {
        return if(TextUtils.isEmpty(id)) {
            hashMapOf(
                    "label" to label,
                    "selected" to selected,
                    "sublabels" to sublabels
            )
        } else {
            hashMapOf(
                    "id" to id,
                    "label" to label,
                    "selected" to selected,
                    "sublabels" to sublabels
            )
        }
    }
}
