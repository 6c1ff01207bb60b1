package app.core.common.widget.items

import shared.app.common.ui.layout.ItemSpacing

class DatePickerModel() : CardListElement {

    /** The icon, title and message of an empty-state row, and the space around it. */
    var icon: Int = 0
        private set
    var title: CharSequence? = null
        private set
    var message: CharSequence? = null
        private set
    var spacing: ItemSpacing? = null
        private set

    constructor(icon: Int, title: CharSequence? = null, message: CharSequence? = null, spacing: ItemSpacing? = null) : this() {
        this.icon = icon
        this.title = title
        this.message = message
        this.spacing = spacing
    }

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.DATE_PICKER
    }
}
