package shared.mobile.core.feature.items

import app.core.common.widget.items.CardListElement
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import shared.mobile.core.ui.items.DatePickerModel

/**
 * The dashboard's cart: the changes made so far (status message, message, description labels)
 * and its two buttons.
 */
class DashboardCartItem(
    val statusMessage: String,
    val hidden: Boolean,
    val message: DatePickerModel?,
    val descriptionLabels: List<LabelTextItem>?,
    val primaryButton: ActionHandler,
    val secondaryButton: ActionHandler
) : CardListElement {

    override fun viewType(): Int = Companion.viewType()

    companion object {
        fun viewType(): Int = DashboardCartItem::class.java.name.hashCode()
    }
}
