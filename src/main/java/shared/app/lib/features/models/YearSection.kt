package shared.app.lib.features.models

/** One year of study periods as the script gives it: { title, items: [{ label, value }] }. */
class YearSection {

    var title: String = ""
        private set
    var items: List<Pair<String, String>> = emptyList()
        private set

    fun update(js: Map<String, Any?>) {
        title = js["title"]?.toString() ?: ""
        items = (js["items"] as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }
            .map { (it["label"]?.toString() ?: "") to (it["value"]?.toString() ?: "") }
    }
}
