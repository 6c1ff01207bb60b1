package app.core.common.widget.items

import shared.app.common.ui.layout.ItemSpacing

class CardItem2() : CardListElement {

    /** A plain card of text and the space around it. */
    var text: CharSequence? = null
        private set
    var spacing: ItemSpacing? = null
        private set

    constructor(text: CharSequence?, spacing: ItemSpacing? = null) : this() {
        this.text = text
        this.spacing = spacing
    }

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.CARD2
    }
}
