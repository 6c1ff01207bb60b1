package common.app.core.ui.search

/** The addresses a search found, as the script lists them. */
class SearchResponse(private val items: List<SelectableItem>) {

    fun items(): List<SelectableItem> = items

    companion object {
        fun fromArray(items: List<Map<String, Any?>>): SearchResponse = fromList(items)

        fun fromList(items: List<Map<String, Any?>>): SearchResponse = SearchResponse(items.map { SelectableItem.fromMap(it) })
    }
}
