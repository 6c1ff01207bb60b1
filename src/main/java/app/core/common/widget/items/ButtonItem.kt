package app.core.common.widget.items

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import shared.app.common.ui.layout.ItemSpacing

open class ButtonItem() : CardListElement {

    /** The script's button (label, hidden, the action a tap hands on) and the space around it. */
    val button = ButtonModel()
    var spacing: ItemSpacing? = null
        private set

    constructor(button: Map<String, Any>?, spacing: ItemSpacing?, onTapped: (String) -> Unit) : this() {
        this.button.update(button, onTapped)
        this.spacing = spacing
    }

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.BUTTON
    }
}
