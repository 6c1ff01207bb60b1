package shared.app.common.ui.presentation

import app.core.common.widget.items.CardListElement
import app.core.common.widget.items.TextItem
import shared.app.common.ui.layout.ItemSpacing

/** A message row of a list. */
class TextMessageObservable(val text: String, val spacing: ItemSpacing) : CardListElement {
    override fun viewType(): Int = TextItem.TYPE.viewType()
}
