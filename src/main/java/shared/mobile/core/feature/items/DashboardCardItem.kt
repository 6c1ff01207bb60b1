package shared.mobile.core.feature.items

import android.content.Context
import app.core.common.widget.items.CardListElement
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

/**
 * A dashboard card: its label, sub-label, status (image source and its label), description and
 * the action a tap on the card hands on.
 */
class DashboardCardItem(
    val context: Context,
    val label: String,
    val labelHeadingText: String,
    val imageSource: String,
    val imageLabel: String,
    val labelValue: String,
    val showImageLabel: Boolean,
    val actionHandler: ActionHandler
) : CardListElement {

    override fun viewType(): Int = Companion.viewType()

    companion object {
        fun viewType(): Int = DashboardCardItem::class.java.name.hashCode()
    }
}
