package shared.app.common.ui.layout

/** The space around a list row, in dp. */
data class ItemSpacing(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)
