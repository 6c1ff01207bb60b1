package lib.shared.core.view.search

/** One option a search lists, as the script gives it: its label (searched), its action and whether it is picked. */
class SearchableItem(option: Map<String, Any?>) {
    val text: String = option["label"] as? String ?: ""
    val onTapped: String = option["onTapped"] as? String ?: ""
    private var picked = option["selected"] as? Boolean ?: false

    fun isSelected() = picked

    fun setSelected(value: Boolean) {
        picked = value
    }
}
