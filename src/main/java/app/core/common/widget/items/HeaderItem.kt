package app.core.common.widget.items

import shared.app.common.ui.layout.ItemSpacing

class HeaderItem() : CardListElement {

    /** A heading and the space around it. */
    var text: CharSequence? = null
        private set
    var spacing: ItemSpacing? = null
        private set

    constructor(text: CharSequence?, spacing: ItemSpacing?) : this() {
        this.text = text
        this.spacing = spacing
    }

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.HEADER
    }
}
