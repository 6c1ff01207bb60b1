package shared.app.common.core.components.cards

import android.graphics.drawable.Drawable
import app.core.common.widget.items.CardItem
import shared.app.common.ui.presentation.KObservable

/** A card row: icon, title, date and description; a tap runs [onClick]. */
class CardItemObservable(
    val icon: Drawable?,
    val title: CharSequence?,
    val date: CharSequence?,
    val description: CharSequence?,
    val onClick: () -> Unit
) : KObservable {
    override fun viewType(): Int = CardItem.TYPE.viewType()
}
