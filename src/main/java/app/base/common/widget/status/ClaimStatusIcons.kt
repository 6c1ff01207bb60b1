package app.base.common.widget.status

/** A card's status badge: its style ("SUCCESS", "WARNING", "DISABLE" or none) and its label. */
class ClaimStatusIcons private constructor(val style: String, val label: String) {

    companion object {
        fun create(style: String, values: Map<String, Any?>): ClaimStatusIcons =
            ClaimStatusIcons(style, values["label"] as? String ?: "")
    }
}
