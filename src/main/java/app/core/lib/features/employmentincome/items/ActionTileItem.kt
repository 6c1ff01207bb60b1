package app.core.lib.features.employmentincome.items

import app.core.common.widget.items.CardListElement
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import shared.app.common.ui.layout.ItemSpacing

/** A row of a list: a tile whose tap runs [actionDispatcher]'s action. */
class ActionTileItem(
    val viewModel: DhsActionTileViewModel,
    val actionDispatcher: ButtonModel,
    val padding: ItemSpacing = ItemSpacing()
) : CardListElement {

    override fun viewType(): Int = Companion.viewType()

    companion object {
        fun viewType(): Int = ActionTileItem::class.java.name.hashCode()
    }
}
