package shared.app.common.ui.presentation

import app.core.common.widget.items.CardListElement
import app.core.common.widget.items.DividerItem

/** A line between two rows of a list. */
class DividerObservable : CardListElement {
    override fun viewType(): Int = DividerItem.TYPE.viewType()
}
