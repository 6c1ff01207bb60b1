/*
 * Holds one selectable text entry with sublabels, mapped to JSON field names through Gson
 * annotations, and builds it from a loosely typed map.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import app.mapping.asStringList
import com.google.gson.annotations.SerializedName

data class SelectableMultiTextModel(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("label") val label: String,
    @field:SerializedName("selected") var selected: Boolean,
    @field:SerializedName("onTapped") val onTapped: String,
    @field:SerializedName("parentLabel") var parentLabel: String,
    @field:SerializedName("sublabels") val sublabels: List<String>
) {

    @JvmOverloads
    constructor(label: String, selected: Boolean, onTapped: String, sublabels: List<String>)
            : this("", label, selected, onTapped, "", sublabels)

    companion object {
        fun fromMap(map: Map<String, Any?>): SelectableMultiTextModel {
            // Only a map with an "id" key keeps its id and parentLabel; without that key both
            // become empty strings, even if "parentLabel" is present. A missing or non-string
            // label, or a missing selected flag, makes the cast throw, while a missing onTapped or
            // missing sublabels default to empty.
            return if (map.containsKey("id"))
                SelectableMultiTextModel(
                    map["id"] as? String ?: "",
                    map["label"] as String,
                    map["selected"] as Boolean,
                    (map["onTapped"] ?: "") as String,
                    (map["parentLabel"] ?: "") as String,
                    map["sublabels"].asStringList() ?: emptyList()
                )
            else
                SelectableMultiTextModel(
                    map["label"] as String,
                    map["selected"] as Boolean,
                    (map["onTapped"] ?: "") as String,
                    map["sublabels"].asStringList() ?: emptyList()
                )
        }
    }
}
