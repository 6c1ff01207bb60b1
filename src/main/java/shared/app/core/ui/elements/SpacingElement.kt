package shared.app.core.ui.elements

import app.core.common.widget.items.CardListElement
import app.core.common.widget.items.ItemType
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

/**
 * A spacer row of a list of [T] rows, holding the spacing it puts between its neighbours.
 */
class SpacingElement<T : CardListElement>(val spacing: MarginPaddingData) : CardListElement {

    override fun viewType(): Int = ItemType.SPACER.viewType()
}
