package shared.app.common.ui.layout

/** Spacing around a list row, in dp: start, top, end, bottom. */
data class ItemSpacing(val start: Int, val top: Int, val end: Int, val bottom: Int)
