package shared.app.common.ui.presentation

import app.core.common.widget.items.TextItem
import shared.app.common.ui.layout.ItemSpacing

/** A row showing one message, such as "no results". */
class TextMessageObservable(val message: CharSequence, val spacing: ItemSpacing) : KObservable {
    override fun viewType(): Int = TextItem.TYPE.viewType()
}
