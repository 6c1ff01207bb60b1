package com.app.shared.widget.elements

import app.core.common.widget.items.CardListElement
import app.core.common.widget.items.ItemType
import shared.app.common.ui.layout.ItemSpacing

/**
 * Space between the rows of a list.
 */
class ItemSpacingElement(val spacing: ItemSpacing) : CardListElement {

    override fun viewType(): Int = ItemType.SPACER.viewType()
}
