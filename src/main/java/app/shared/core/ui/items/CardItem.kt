package app.shared.core.ui.items

import app.core.common.widget.items.CardListElement
import app.shared.core.modules.employmentincome.viewtypes.ItemTypes
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import shared.app.common.ui.layout.ItemSpacing

/** A list row that shows a tile (its texts; a tap is the tile's), with the space around it. */
class CardItem(val tile: DhsActionTileViewModel, val spacing: ItemSpacing = ItemSpacing()) : CardListElement {

    override fun viewType(): Int = ItemTypes.type
}
