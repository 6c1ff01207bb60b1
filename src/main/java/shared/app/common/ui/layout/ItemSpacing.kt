package shared.app.common.ui.layout

/** Spacing around a list row, in dp: left, top, right, bottom; a side not given is 0. */
data class ItemSpacing(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)
