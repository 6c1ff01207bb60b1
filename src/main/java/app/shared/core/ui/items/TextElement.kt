package app.shared.core.ui.items

import app.core.common.widget.items.TextItem

/** A list row of plain text. */
@Suppress("FunctionName")
fun TextElement(text: CharSequence): TextItem = TextItem(text, null)
