package common.app.core.ui.search

/** One address found by the search, as the script gives it: its label, its lines under it and its action. */
class SelectableItem(val label: String, private val subtexts: List<String>, private val actionName: String) {

    fun subtexts(): List<String> = subtexts

    fun actionName(): String = actionName

    companion object {
        fun fromMap(map: Map<String, Any?>): SelectableItem = SelectableItem(
            map["label"] as? String ?: "",
            (map["sublabels"] as? List<*>)?.map { it.toString() } ?: emptyList(),
            map["onTapped"] as? String ?: ""
        )
    }
}
