package shared.app.common.core.components.cards

import android.graphics.drawable.Drawable
import app.core.common.widget.items.CardListElement
import app.shared.core.ui.utils.list.types.ItemTypes

/** A card row with an icon, a title, a date and a description; a tap runs onClick. */
class CardItemObservable(
    val icon: Drawable?,
    val title: String?,
    val date: String?,
    val description: String?,
    val onClick: () -> Unit
) : CardListElement {
    override fun viewType(): Int = ItemTypes.defaultType()
}
