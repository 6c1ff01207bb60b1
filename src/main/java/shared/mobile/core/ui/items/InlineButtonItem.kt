package shared.mobile.core.ui.items

/** A button beside a section heading: the script's "label", "hidden" and "onTapped". */
class InlineButtonItem(private val button: Map<String, Any>, private val onClick: (String) -> Unit) {

    val label: String get() = button["label"] as? String ?: ""

    val hidden: Boolean get() = button["hidden"] as? Boolean ?: false

    fun click() {
        (button["onTapped"] as? String)?.let(onClick)
    }
}
